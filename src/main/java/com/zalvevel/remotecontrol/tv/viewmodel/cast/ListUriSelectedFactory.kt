/*
 * Each call builds a new empty, mutable list of any items.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast

private val ListUriSelectedFactory = { ArrayList<Any>() }
