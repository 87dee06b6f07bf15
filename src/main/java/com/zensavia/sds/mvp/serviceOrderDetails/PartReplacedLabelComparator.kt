package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.entity.PartReplaced

import kotlin.comparisons.compareValues

// Orders replaced parts by their label name
internal class PartReplacedLabelComparator<T> : Comparator<Any> {
    /**
     * Casting to PartReplaced throws for any other type; compareValues puts null labels first.
     */
    override fun compare(a : Any?, b : Any?): Int = compareValues((a as PartReplaced).labelName, (b as PartReplaced).labelName)
}
