package com.zensavia.sds.base

/** Marks a screen that lists outbound child rows; the rows need nothing more from it. */
interface IOutboundChildView
