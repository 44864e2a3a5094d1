/*
 * Keeps one inflated list row, stored in the row view's tag so a recycled row gives back the same
 * holder, and caches the row's child views by id so each findViewById runs once per row.
 * CommonAdapter calls get for every row, then its subclass fills the row through the chained
 * setters, which all return the holder; the image setters hand the loading to ImageLoad.
 */
package com.example.utils.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.utils.loadimage.ImageLoad;

/**
 * Row holder of CommonAdapter: keeps the row's views by id and knows the row's position.
 */
public class ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private int mPosition;

    /**
     * The row is inflated without attaching it to parent (false), as an adapter row must be; the
     * tag links the view back to this holder for reuse.
     */
    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        mPosition = position;
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /** The holder of a recycled row (with its position updated), or a new row. */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A convertView whose tag is not a ViewHolder is not reused; a new row is inflated
        // instead.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // The recycled row now shows another item, so the stored position is refreshed before
        // convert runs.
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // An id that is not in the layout stores null, so it is looked up again on every call.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // at the caller's assignment, not here.
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int drawableId) {
        ImageView view = getView(viewId);
        view.setImageResource(drawableId);
        return this;
    }

    public ViewHolder setImageBitmap(int viewId, Bitmap bm) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bm);
        return this;
    }

    public ViewHolder setImageByUrl(int viewId, String url, Context context) {
        ImageView view = getView(viewId);
        ImageLoad.loadImgDefault(context, view, url);
        return this;
    }

    public ViewHolder setImageSizeByUrl(int viewId, String url, Context context, int width, int height) {
        ImageView view = getView(viewId);
        ImageLoad.loadSizeImgDefault(context, view, url, width, height);
        return this;
    }
}
