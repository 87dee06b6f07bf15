/*
 * Empty model contract for the history screen; declares no operations.
 */
package com.zensavia.sds.mvp.historytab

interface IHistoryMainModel {
}
