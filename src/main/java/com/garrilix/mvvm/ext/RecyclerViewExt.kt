/*
 * Sets a RecyclerView's layout manager, adapter and nested scrolling in one call and returns the
 * view for chaining; setup and initRecyclerView are other names for the same call.
 */
package com.garrilix.mvvm.ext

import androidx.recyclerview.widget.RecyclerView

/**
 * 设置 RecyclerView 的布局管理器和适配器，isScroll 为是否嵌套滚动
 */
fun RecyclerView.setupRecyclerView(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>,
    isScroll: Boolean
): RecyclerView {
    this.layoutManager = layoutManager
    this.adapter = adapter
    // isScroll maps straight to isNestedScrollingEnabled.
    isNestedScrollingEnabled = isScroll
    return this
}

fun RecyclerView.setup(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>,
    isScroll: Boolean
): RecyclerView = setupRecyclerView(layoutManager, adapter, isScroll)

fun RecyclerView.initRecyclerView(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>,
    isScroll: Boolean
): RecyclerView = setupRecyclerView(layoutManager, adapter, isScroll)
