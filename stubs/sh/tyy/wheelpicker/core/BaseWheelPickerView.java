// Stand-in for WheelPicker's BaseWheelPickerView (sh.tyy:wheelpicker, not served): a vertical list
// that keeps one selected row; tapping a row selects it.
package sh.tyy.wheelpicker.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class BaseWheelPickerView extends FrameLayout {
    public abstract static class ViewHolder<T> extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) { super(itemView); }

        public abstract void onBindData(T data);
    }

    public abstract static class Adapter<T, VH extends ViewHolder<T>> extends RecyclerView.Adapter<VH> {
        BaseWheelPickerView picker;

        public abstract T getItem(int position);

        @Override
        public void onBindViewHolder(VH holder, int position) {
            holder.onBindData(getItem(position));
            holder.itemView.setSelected(picker != null && position == picker.getSelectedIndex());
            holder.itemView.setOnClickListener(v -> {
                if (picker != null) picker.setSelectedIndex(holder.getBindingAdapterPosition());
            });
        }
    }

    private final RecyclerView recyclerView;
    private Adapter<?, ?> adapter;
    private int selectedIndex = 0;
    private boolean circular;

    public BaseWheelPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(Adapter<?, ?> adapter) {
        this.adapter = adapter;
        adapter.picker = this;
        recyclerView.setAdapter(adapter);
    }

    /**
     * In this stub the flag only makes setSelectedIndex wrap an index past the end back to the
     * start, for example index 7 of 5 rows selects row 2; the list still shows each row once and
     * ends, unlike WheelPicker's circular mode, where the wheel scrolls round endlessly.
     */
    public void setCircular(boolean circular) { this.circular = circular; }

    public int getSelectedIndex() { return selectedIndex; }

    public void setSelectedIndex(int index) {
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count == 0 || index < 0) return;
        selectedIndex = circular ? index % count : Math.min(index, count - 1);
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(selectedIndex);
    }
}
