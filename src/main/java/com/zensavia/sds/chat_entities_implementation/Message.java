/*
 * A chat message in the shape the chatkit list expects, plus the flags and attachments this app
 * adds. The Boolean flags start false, so a new message is an unsent text with no date header
 * until a setter changes it. Image and file each have two setters under one name, one taking a
 * Boolean flag and one taking the attachment object, and a caller must use both to mark an
 * attachment and give it a url. Only the image url has its own getter; a file's url is read
 * through getFile().
 */
package com.zensavia.sds.chat_entities_implementation;

import com.stfalcon.chatkit.commons.models.MessageContentType;

import java.util.Date;

/**
 * One chat message. A message is a plain text, an image (image flag with its url) or a file (file
 * flag with its url); localPath is set while an attachment picked on this device is uploading.
 */
public class Message implements ExtendedIMessage, MessageContentType {

    private String id;
    private User user;
    private String text;
    private Date createdAt;
    private String title;
    /**
     * Boxed Booleans that start false, so these getters return null only if a setter passed null.
     */
    private Boolean sent = false;
    private Boolean shouldDisplayDate = false;
    private Boolean isFile = false;
    private Boolean isImage = false;
    private Image image;
    private File file;
    private String localPath;

    public Message(String id, User user, String text) {
        // createdAt defaults to the moment the message object is built.
        this(id, user, text, new Date());
    }

    public Message(String id, User user, String text, Date createdAt) {
        this.id = id;
        this.user = user;
        this.text = text;
        this.createdAt = createdAt;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public User getUser() {
        return user;
    }

    @Override
    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public Boolean isSent() {
        return sent;
    }

    public Boolean getSent() {
        return sent;
    }

    public void setSent(Boolean sent) {
        this.sent = sent;
    }

    @Override
    public Boolean isShouldDisplayDate() {
        return shouldDisplayDate;
    }

    public Boolean getShouldDisplayDate() {
        return shouldDisplayDate;
    }

    @Override
    public void setShouldDisplayDate(Boolean shouldDisplayDate) {
        this.shouldDisplayDate = shouldDisplayDate;
    }

    /**
     * Returns the flag only; the attachment's url lives in the File object returned by getFile().
     */
    public Boolean isFile() {
        return isFile;
    }

    /**
     * Overloaded with setFile(File): a Boolean argument sets the flag, and a File argument sets
     * the attachment.
     */
    public void setFile(Boolean isFile) {
        this.isFile = isFile;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    /** Whether this message is an image. */
    public Boolean getImage() {
        return isImage;
    }

    public void setImage(Boolean isImage) {
        this.isImage = isImage;
    }

    /**
     * Stores the attachment only; the flag set by setImage(Boolean) is separate.
     */
    public void setImage(Image image) {
        this.image = image;
    }

    public String getImageUrl() {
        // Null when no Image was set, so a caller can tell a message without an image attachment.
        return image == null ? null : image.getUrl();
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * Holds the url of an image attachment and cannot change once built.
     */
    public static class Image {

        private String url;

        public Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Holds the url of a file attachment; because it is nested, this File is a different type from
     * java.io.File.
     */
    public static class File {

        private String url;

        public File(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
