package com.netease.fulive;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Horizontal list of beauty effects (type RECYCLEVIEW_TYPE_EFFECT) or filters
 * (RECYCLEVIEW_TYPE_FILTER). One item is selected at a time (the first at start); a tap on
 * another item selects it and reports its position to the OnItemSelectedListener.
 */
public class EffectAndFilterSelectAdapter extends RecyclerView.Adapter<EffectAndFilterSelectAdapter.ItemHolder> {
    public static final int RECYCLEVIEW_TYPE_EFFECT = 0;
    public static final int RECYCLEVIEW_TYPE_FILTER = 1;

    public static final String[] FILTER_NAMES = {"原图", "布鲁克林", "清新", "自然", "皮克斯"};

    public interface OnItemSelectedListener {
        void onItemSelected(int pos);
    }

    private final RecyclerView recyclerView;
    private final String[] names;
    private int selectedPosition = 0;
    private OnItemSelectedListener listener;

    public EffectAndFilterSelectAdapter(RecyclerView recyclerView, int type) {
        this.recyclerView = recyclerView;
        this.names = type == RECYCLEVIEW_TYPE_FILTER ? FILTER_NAMES : FuVideoEffect.EFFECT_NAMES;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        TextView tv = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (64 * density);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
        int margin = (int) (4 * density);
        lp.setMargins(margin, margin, margin, margin);
        tv.setLayoutParams(lp);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(12);
        return new ItemHolder(tv);
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        boolean selected = position == selectedPosition;
        holder.text.setText(names[position]);
        holder.text.setTextColor(selected ? Color.BLACK : Color.WHITE);
        holder.text.setBackgroundColor(selected ? Color.WHITE : 0x66000000);
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION || pos == selectedPosition) {
                    return;
                }
                int old = selectedPosition;
                selectedPosition = pos;
                notifyItemChanged(old);
                notifyItemChanged(pos);
                recyclerView.smoothScrollToPosition(pos);
                if (listener != null) {
                    listener.onItemSelected(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ItemHolder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
