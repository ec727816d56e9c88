/*
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (not served by any registry here).
 * Written from this project's callers: a RecyclerView.Adapter over a List<T> that inflates one item
 * layout per row and binds it through convert(helper, item); an optional header container, footer
 * container and empty view; item and child click listeners (positions are data positions); and
 * load-more paging: onLoadMoreRequested() is called when the last data row is bound while load more
 * is enabled, not already loading and not ended.
 */
package com.chad.library.adapter.base;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int ITEM_VIEW = 0;
    private static final int HEADER_VIEW = 0x111;
    private static final int FOOTER_VIEW = 0x222;
    private static final int EMPTY_VIEW = 0x333;

    private final int layoutResId;
    private List<T> data;

    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private FrameLayout emptyLayout;
    private boolean useEmpty = true;
    private boolean headerAndEmpty;
    private boolean footerAndEmpty;

    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private boolean loadMoreEnable;
    private boolean loading;
    private boolean loadMoreEnd;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /** Replaces the list (kept by reference) and restarts paging if a load-more listener is set. */
    public void setNewData(List<T> newData) {
        data = newData == null ? new ArrayList<>() : newData;
        if (loadMoreListener != null) {
            loadMoreEnable = true;
            loadMoreEnd = false;
        }
        loading = false;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        if (newData == null || newData.isEmpty()) {
            return;
        }
        int oldSize = data.size();
        data.addAll(newData);
        if (oldSize == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(getHeaderLayoutCount() + oldSize, newData.size());
        }
    }

    public void setData(int index, T item) {
        data.set(index, item);
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    public void remove(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        data.remove(position);
        if (data.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position + getHeaderLayoutCount());
        }
    }

    public void addHeaderView(View header) {
        boolean first = headerLayout == null || headerLayout.getChildCount() == 0;
        if (headerLayout == null) {
            headerLayout = newContainer(header);
        }
        detach(header);
        headerLayout.addView(header);
        if (first) {
            notifyDataSetChanged();
        }
    }

    public int getHeaderLayoutCount() {
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    /** Shows the given view as the single footer, replacing a previous one. */
    public void setFooterView(View footer) {
        boolean first = footerLayout == null || footerLayout.getChildCount() == 0;
        if (footerLayout == null) {
            footerLayout = newContainer(footer);
        }
        if (footer.getParent() != footerLayout) {
            footerLayout.removeAllViews();
            detach(footer);
            footerLayout.addView(footer);
        }
        if (first) {
            notifyDataSetChanged();
        }
    }

    private int getFooterLayoutCount() {
        return footerLayout == null || footerLayout.getChildCount() == 0 ? 0 : 1;
    }

    /** The view shown in place of the rows while the list is empty. */
    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT,
                    lp != null ? lp.height : ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (emptyView.getParent() != emptyLayout) {
            emptyLayout.removeAllViews();
            detach(emptyView);
            emptyLayout.addView(emptyView);
        }
        if (data.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    public void isUseEmpty(boolean isUseEmpty) {
        useEmpty = isUseEmpty;
        notifyDataSetChanged();
    }

    public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
        setHeaderFooterEmpty(isHeadAndEmpty, false);
    }

    public void setHeaderFooterEmpty(boolean isHeadAndEmpty, boolean isFootAndEmpty) {
        headerAndEmpty = isHeadAndEmpty;
        footerAndEmpty = isFootAndEmpty;
        notifyDataSetChanged();
    }

    private boolean showingEmpty() {
        return useEmpty && emptyLayout != null && emptyLayout.getChildCount() > 0 && data.isEmpty();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        this.recyclerView = recyclerView;
        loadMoreEnable = true;
        loadMoreEnd = false;
        loading = false;
    }

    public void setEnableLoadMore(boolean enable) {
        loadMoreEnable = enable;
    }

    /** The requested page has arrived; the next bind of the last row may request another. */
    public void loadMoreComplete() {
        loading = false;
    }

    /** The requested page failed: the next bind of the last row may request it again. */
    public void loadMoreFail() {
        // The library shows a failure row that the user taps to retry; this stub shows nothing,
        // and the next bind of the last data row sends the request again by itself.
        loading = false;
    }

    /** No more pages: stop requesting until setNewData. */
    public void loadMoreEnd() {
        // The library shows an end-of-list row here unless told not to; this stub adds no row and
        // only stops further requests.
        loading = false;
        loadMoreEnd = true;
    }

    @Override
    public int getItemCount() {
        if (showingEmpty()) {
            int count = 1;
            if (headerAndEmpty) {
                count += getHeaderLayoutCount();
            }
            if (footerAndEmpty) {
                count += getFooterLayoutCount();
            }
            return count;
        }
        // Unlike the library, this stub adds no load-more row to the count, so no loading or
        // failure view is ever bound and paging is driven only by binding the last data row.
        return getHeaderLayoutCount() + data.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (showingEmpty()) {
            int header = headerAndEmpty ? getHeaderLayoutCount() : 0;
            if (position < header) {
                return HEADER_VIEW;
            }
            return position == header ? EMPTY_VIEW : FOOTER_VIEW;
        }
        int header = getHeaderLayoutCount();
        if (position < header) {
            return HEADER_VIEW;
        }
        return position - header < data.size() ? ITEM_VIEW : FOOTER_VIEW;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case HEADER_VIEW:
                view = headerLayout;
                break;
            case FOOTER_VIEW:
                view = footerLayout;
                break;
            case EMPTY_VIEW:
                view = emptyLayout;
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
                break;
        }
        if (viewType != ITEM_VIEW) {
            detach(view);
        }
        // Every holder here is a plain BaseViewHolder cast to K, unlike the library, which creates
        // the adapter's declared K subclass; an adapter typed on its own holder subclass gets a
        // ClassCastException once code typed on that subclass receives the holder.
        K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        if (viewType == ITEM_VIEW) {
            view.setOnClickListener(v -> {
                int position = holder.getLayoutPosition() - getHeaderLayoutCount();
                if (onItemClickListener != null && position >= 0 && position < data.size()) {
                    onItemClickListener.onItemClick(this, v, position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() != ITEM_VIEW) {
            return;
        }
        int index = position - getHeaderLayoutCount();
        convert(holder, getItem(index));
        if (index == data.size() - 1) {
            requestLoadMore();
        }
    }

    private void requestLoadMore() {
        if (loadMoreListener == null || !loadMoreEnable || loading || loadMoreEnd || data.isEmpty()) {
            return;
        }
        loading = true;
        Runnable request = () -> loadMoreListener.onLoadMoreRequested();
        if (recyclerView != null) {
            recyclerView.post(request);
        } else {
            new Handler(Looper.getMainLooper()).post(request);
        }
    }

    private static LinearLayout newContainer(View child) {
        LinearLayout layout = new LinearLayout(child.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
