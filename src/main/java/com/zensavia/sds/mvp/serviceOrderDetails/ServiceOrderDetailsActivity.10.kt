package com.zensavia.sds.mvp.serviceOrderDetails

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.github.stephenvinouze.advancedrecyclerview.core.adapters.RecyclerAdapter
import com.zensavia.sds.GlideApp
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.entity.SignOffStatus
import com.zensavia.sds.entity.UploadFile
import com.zensavia.sds.mvp.feClockIn.ClockInList
import com.zensavia.sds.mvp.knowledgeBaseSoRelated.KnowledgeBaseSoRelatedActivity
import com.zensavia.sds.mvp.pastSO.PastServiceOrderActivity

class ServiceOrderDetailsActivity: BaseActivity(), IServiceOrderDetailsView{
    companion object {
        /**
         * javaClass here is the companion object's class, so this holds "Companion".
         */
        val TAG: String = javaClass.simpleName

        /**
         * Held in the companion, so one value is shared by every instance for the life of the
         * process.
         */
        var serviceOrderOrgLogoToBeTransferredTemporary: String? = null

        private const val SERVICE_ORDER_ID = "serviceOrderId"
        private const val SERVICE_ORDER_NO = "serviceOrderNo"
        /**
         * Passes only the id. Use getIntent when the service order number is also needed or the
         * caller must start the activity itself.
         */
        fun show(activity: Activity, soId: Int) {
            val intent = Intent(activity, ServiceOrderDetailsActivity::class.java)
            intent.putExtra(SERVICE_ORDER_ID, soId)
            activity.startActivity(intent)
        }
        fun getIntent(activity: Activity, soNo: String, soId: Int): Intent {
            val intent = Intent(activity, ServiceOrderDetailsActivity::class.java)
            intent.putExtra(SERVICE_ORDER_NO, soNo)
            intent.putExtra(SERVICE_ORDER_ID, soId)
            return intent
        }
    }
    var serviceOrder: ServiceOrderDetailData? = null
    private var signOffStatus: SignOffStatus? = null
    lateinit var soNo: TextView

    // More-options dialog: attachment, CSR, related knowledge base, past service orders
    private fun onMoreOptionAllSelected(which: Int) {
        // The index is the position in the dialog's item list. It must match the order the items
        // were shown in. Throws if serviceOrder has not been loaded yet.
        when (which) {
            0 -> addAttachment()
            1 -> sendCSR()
            2 -> KnowledgeBaseSoRelatedActivity.show(this, serviceOrder!!.id)
            3 -> PastServiceOrderActivity.show(this, serviceOrder!!.site?.siteId)
        }
    }

    // More-options dialog: attachment, related knowledge base, past service orders
    private fun onMoreOptionWithAttachmentSelected(which: Int) {
        // Same mapping without CSR, so every later index shifts down by one.
        when (which) {
            0 -> addAttachment()
            1 -> KnowledgeBaseSoRelatedActivity.show(this, serviceOrder!!.id)
            2 -> PastServiceOrderActivity.show(this, serviceOrder!!.site?.siteId)
        }
    }

    // More-options dialog: CSR, related knowledge base, past service orders
    private fun onMoreOptionWithCsrSelected(which: Int) {
        // Same mapping without attachment.
        when (which) {
            0 -> sendCSR()
            1 -> KnowledgeBaseSoRelatedActivity.show(this, serviceOrder!!.id)
            2 -> PastServiceOrderActivity.show(this, serviceOrder!!.site?.siteId)
        }
    }

    // More-options dialog: related knowledge base, past service orders
    private fun onMoreOptionBasicSelected(which: Int) {
        // Only the two navigation items remain, at positions 0 and 1.
        when (which) {
            0 -> KnowledgeBaseSoRelatedActivity.show(this, serviceOrder!!.id)
            1 -> PastServiceOrderActivity.show(this, serviceOrder!!.site?.siteId)
        }
    }

    override fun showSuccessResolveByRemote(so: ServiceOrderDetailData) {
    }

    override fun showSuccessResolveByPhone(so: ServiceOrderDetailData) {
    }

    override fun showSuccessResumeMsg(so: ServiceOrderDetailData) {
    }

    override fun showSuccessFollowUpMsg() {
    }

    override fun showSuccessEscalateToTechnicalSupportMsg() {
    }

    override fun showSuccessEscalateToServiceDescMsg() {
    }

    override fun showSuccessReassignMsg() {
    }

    override fun showSuccessClockIn(status: ClockInList) {
    }

    override fun showSuccessAcceptMsg() {
    }

    override fun showManualSignBtn(data: SignOffStatus) {
        // Kept so a later manual sign-off can use the latest status.
        this.signOffStatus = data
    }

    class SODetailsUploadedFileAdapter(context: Context, private val listener: View.OnClickListener)
        : RecyclerAdapter<UploadFile>(context) {

        override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
            return SODetailsUploadedFileItemView(context)
        }

        override fun onBindItemView(view: View, position: Int) {
            if (view is SODetailsUploadedFileItemView) {
                val isItemViewToggled = this.isItemViewToggled(position)
                // Cast to UploadFile, so the adapter must only hold UploadFile items.
                val file = items[position] as UploadFile

                view.bind(file, isItemViewToggled, listener)
            }
        }
    }
    class SODetailsUploadedFileItemView @JvmOverloads constructor(context: Context,
                                                                  attrs: AttributeSet? = null,
                                                                  defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

        init {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The third argument attaches the inflated card as a child of this FrameLayout, so
            // bind can find its views by id.
            LayoutInflater.from(context).inflate(R.layout.so_attachment_file_card, this, true)
        }


        fun bind(file: UploadFile, itemViewToggled: Boolean, cardViewListener: View.OnClickListener) {
            // Views are looked up again on every bind, not cached.
            val fileIv: ImageView = findViewById(R.id.file_iv)
            val errorIv: ImageView = findViewById(R.id.error_iv)
            val errorView: View = findViewById(R.id.errorView)
            val bar: ProgressBar = findViewById(R.id.uploading_progress)
            val cardView: View = findViewById(R.id.so_attachment_card)
                val link: String? = file.uploadLink
                val smallLink: String? = file.smallFileLink
                val mediumLink: String? = file.mediumFileLink
                Log.w("fe_link","link is "+link+" mediumLink is "+mediumLink+" smallLink is "+smallLink)
                // pick an icon by file type, falling back to the pdf icon
                if(link!!.contains(".xls")){
                    GlideApp.with(context)
                        .load(R.drawable.ic_excel)
                        .fitCenter()
                        .into(fileIv)
                }
                else if(link.contains(".xlsx")) {
                    GlideApp.with(context)
                        .load(R.drawable.ic_excel)
                        .fitCenter()
                        .into(fileIv)
                }
                else if(link.contains(".csv")){
                    GlideApp.with(context)
                        .load(R.drawable.ic_csv)
                        .fitCenter()
                        .into(fileIv)
                }
                else if(link.contains(".ppt")){
                    GlideApp.with(context)
                        .load(R.drawable.ic_powerpoint)
                        .fitCenter()
                        .into(fileIv)
                }
                else if(link.contains(".pptx")){
                    GlideApp.with(context)
                        .load(R.drawable.ic_powerpoint)
                        .fitCenter()
                        .into(fileIv)
                }
                else if(link.contains(".txt")){
                    GlideApp.with(context)
                        .load(R.drawable.ic_txt)
                        .fitCenter()
                        .into(fileIv)
                }
                else if(link.contains(".doc")){
                    GlideApp.with(context)
                        .load(R.drawable.ic_word)
                        .fitCenter()
                        .into(fileIv)
                }
                else if(link.contains(".docx")){
                    GlideApp.with(context)
                        .load(R.drawable.ic_word)
                        .fitCenter()
                        .into(fileIv)
                }
                else if(link.contains(".rtf")){
                    GlideApp.with(context)
                        .load(R.drawable.ic_rtf)
                        .fitCenter()
                        .into(fileIv)
                }
                else if(link.contains(".eml")){
                    GlideApp.with(context)
                        .load(R.drawable.ic_eml)
                        .fitCenter()
                        .into(fileIv)
                }
                else if(link.contains(".zip")){
                    GlideApp.with(context)
                        .load(R.drawable.ic_zip)
                        .fitCenter()
                        .into(fileIv)
                }
                else{
                        GlideApp.with(context)
                            .load(R.drawable.ic_pdf)
                            .fitCenter()
                            .into(fileIv)
                }
                // images get a preview, videos a video icon
                if(link.contains("jpg") || link.contains("jpeg") || link.contains("png") || link.contains("gif")){
                            // The small rendition is preferred to keep list previews light.
                            // Without it, the full-size link is loaded.
                            if(smallLink != null) {
                                GlideApp.with(context)
                                    .load(smallLink)
                                    .dontTransform()
                                    .into(fileIv)
                            }
                            else{
                                GlideApp.with(context)
                                    .load(link)
                                    .dontTransform()
                                    .into(fileIv)
                            }
                }
                else if(link.contains("mp4") || link.contains("3gp") || link.contains("webm") || link.contains("mov") || link.contains("avi")){
                            // Videos get a fixed icon instead of a preview.
                            fileIv.adjustViewBounds = true
                            fileIv.setImageResource(R.drawable.video_icon)
                }

            // The file is stored as the tag so the shared click listener can read which UploadFile
            // was tapped from the view it receives.
            cardView.tag = file
            errorIv.tag = file

            // Item views are reused across positions, so progress and error states are reset on
            // every bind.
            bar.visibility = View.GONE
            errorView.visibility = View.GONE

            // The card view, with its tag, is passed to the listener, not the FrameLayout.
            cardView.setOnClickListener { cardViewListener.onClick(it) }
        }
    }
}
