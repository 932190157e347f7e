/*
 * Declares a generic callback that receives the clicked item of type T.
 */
package com.alriza.vpn.utils.listeners

interface RecyclerItemListener<T>{
    fun onItemClicked(item:T)
}
