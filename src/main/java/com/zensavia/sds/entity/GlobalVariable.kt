/*
 * Holds a mutable integer counter that starts at zero in each instance.
 */
package com.zensavia.sds.entity

class GlobalVariable{
     var inventorySubscribe = 0
}
