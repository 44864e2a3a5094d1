/*
 * RecyclerView holder that caches its item's child views by id, so findViewById runs once per id
 * for the life of the holder across rebinds. The setters return the holder for chaining, and
 * setImageByUrl leaves the loading to ImageLoad.
 */
package com.example.utils.adapter.recyclerviewadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.utils.loadimage.ImageLoad;

/**
 * Holder of RecyclerCommAdapter: keeps the item's views by id.
 */
public class RecyclerHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public RecyclerHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked: a wrong target type fails with ClassCastException at the caller's
        // assignment. An id that is not found stays null in the cache and is searched again on
        // every call.
        return (T) view;
    }

    public RecyclerHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public RecyclerHolder setImageResource(int viewId, int drawableId) {
        ImageView view = getView(viewId);
        view.setImageResource(drawableId);
        return this;
    }

    public RecyclerHolder setImageByUrl(int viewId, String url, Context context) {
        ImageView view = getView(viewId);
        ImageLoad.loadImgDefault(context, view, url);
        return this;
    }
}
