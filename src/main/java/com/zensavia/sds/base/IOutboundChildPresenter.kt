package com.zensavia.sds.base

/** Marks a presenter that serves outbound child rows; the rows call nothing more on it. */
interface IOutboundChildPresenter
