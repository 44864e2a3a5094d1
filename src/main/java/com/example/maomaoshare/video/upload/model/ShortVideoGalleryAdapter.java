/*
 * Shows the import gallery as a RecyclerView whose rows are built in code: each row holds
 * COLUMN_COUNT equal cells, each a thumbnail with a duration label in its bottom end corner. Rows
 * come from VideoGalleryDataAccessor.getLineContainerList at construction or from setDatas, one
 * list per row. onCreateViewHolder builds a row's cells once, and onBindViewHolder fills, hides or
 * wires them for the row at that position; a tap hands the cell's VideoItem to the
 * GalleryUiListener.
 */
package com.example.maomaoshare.video.upload.model;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Import gallery: one RecyclerView row per line of VideoGalleryDataAccessor.COLUMN_COUNT videos,
 * each cell a thumbnail with the duration; a tap on a cell reports its video.
 */
public class ShortVideoGalleryAdapter extends RecyclerView.Adapter<ShortVideoGalleryAdapter.LineHolder> {

    public interface GalleryUiListener {
        void onItemClick(VideoItem item);
    }

    private final Context context;
    private final GalleryUiListener listener;
    /**
     * One inner list per row, each of at most COLUMN_COUNT items; never null, since both the
     * constructor and setDatas fall back to an empty list.
     */
    private List<List<VideoItem>> lines;

    public ShortVideoGalleryAdapter(Context context, VideoGalleryDataAccessor accessor, GalleryUiListener listener) {
        this.context = context;
        this.listener = listener;
        // A null accessor gives an empty gallery, so getItemCount returns 0.
        this.lines = accessor != null ? accessor.getLineContainerList() : new ArrayList<List<VideoItem>>();
    }

    /**
     * Only swaps the rows; RecyclerView redraws them after it is notified of the change.
     */
    public void setDatas(List<List<VideoItem>> lines) {
        this.lines = lines != null ? lines : new ArrayList<List<VideoItem>>();
    }

    @Override
    public LineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Square cells: the screen width split into COLUMN_COUNT parts, e.g. 1080 px / 4 = 270 px,
        // which is also the row height.
        int cellSize = context.getResources().getDisplayMetrics().widthPixels / VideoGalleryDataAccessor.COLUMN_COUNT;
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
        LineHolder holder = new LineHolder(row);
        // The gap grows with cell size but is at least 1 px: 270 / 60 = 4 px, while a 50 px cell
        // gives 0, raised to 1.
        int pad = Math.max(1, cellSize / 60);
        for (int i = 0; i < VideoGalleryDataAccessor.COLUMN_COUNT; i++) {
            FrameLayout cell = new FrameLayout(context);
            cell.setPadding(pad, pad, pad, pad);
            ImageView thumb = new ImageView(context);
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumb.setBackgroundColor(Color.DKGRAY);
            cell.addView(thumb, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView time = new TextView(context);
            time.setTextColor(Color.WHITE);
            time.setTextSize(12);
            // The label padding is a multiple of the same gap: 16 px on each side and 8 px below
            // for a 270 px cell.
            time.setPadding(pad * 4, 0, pad * 4, pad * 2);
            cell.addView(time, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
            // Width 0 with weight 1 makes the COLUMN_COUNT cells share the row width equally.
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            // The views are kept by column index so onBindViewHolder reaches them without a
            // lookup.
            holder.cells[i] = cell;
            holder.thumbs[i] = thumb;
            holder.times[i] = time;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(LineHolder holder, int position) {
        List<VideoItem> line = lines.get(position);
        for (int i = 0; i < VideoGalleryDataAccessor.COLUMN_COUNT; i++) {
            // The last row may be shorter. Its empty cells are INVISIBLE rather than GONE, so the
            // filled cells keep their width, and their listener is cleared so that a recycled cell
            // does not report the item it showed before.
            if (i >= line.size()) {
                holder.cells[i].setVisibility(View.INVISIBLE);
                holder.cells[i].setOnClickListener(null);
                continue;
            }
            final VideoItem item = line.get(i);
            holder.cells[i].setVisibility(View.VISIBLE);
            holder.times[i].setText(formatDuration(item.getDuration()));
            if (item.getFilePath() != null) {
                Glide.with(context).load(Uri.fromFile(new File(item.getFilePath()))).centerCrop().into(holder.thumbs[i]);
            }
            holder.cells[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }

    /** mm:ss, e.g. 75000 ms gives "01:15". */
    static String formatDuration(long ms) {
        // Negative durations count as 0, and only whole seconds count, so 75999 ms also gives
        // 01:15. Minutes do not roll over into hours: 3600000 ms gives 60:00.
        long s = Math.max(0, ms) / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /**
     * Holds one row's cells by column; the arrays are filled in onCreateViewHolder.
     */
    static class LineHolder extends RecyclerView.ViewHolder {
        final FrameLayout[] cells = new FrameLayout[VideoGalleryDataAccessor.COLUMN_COUNT];
        final ImageView[] thumbs = new ImageView[VideoGalleryDataAccessor.COLUMN_COUNT];
        final TextView[] times = new TextView[VideoGalleryDataAccessor.COLUMN_COUNT];

        LineHolder(View itemView) {
            super(itemView);
        }
    }
}
