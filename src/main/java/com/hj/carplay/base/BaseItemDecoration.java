/*
 * Item decoration that reserves gaps around RecyclerView items and paints them with a solid color
 * drawable. getItemOffsets sizes the gaps for each layout manager type, and onDraw paints strips
 * into them for grid and linear layouts only; staggered grids get gaps but no painted strips.
 * Header and footer counts are read from the BaseListAdapter once, in the constructor, so headers
 * or footers added afterwards are not reflected in them. With spanSizeLookup on, the decoration
 * also installs a SpanSizeLookup that gives headers and footers the full row, skips them, and
 * shifts positions so the first data item is column 0.
 */
package com.hj.carplay.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class BaseItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Snapshot of the adapter's header and footer counts taken in the constructor; they stay 0
     * when no adapter is given.
     */
    private int headerCounts = 0;
    private int footerCounts = 0;
    /**
     * Gap size in pixels, used both for the offsets and as the thickness of each painted strip.
     */
    private int spacing;
    private Drawable mDivider;
    private BaseListAdapter baseListAdapter;
    /**
     * When true the outer grid edges get spacing too; when false only the gaps between columns do.
     */
    private boolean includeEdge = true;

    /**
     * When true, header and footer positions are left out of the grid offset and divider math and
     * take a full row.
     */
    private boolean spanSizeLookup = false;

    public BaseItemDecoration(Context context, BaseListAdapter adapter, int spacing, int colorId) {
        this.mDivider = new ColorDrawable(ContextCompat.getColor(context, colorId));
        this.spacing = spacing;

        this.baseListAdapter = adapter;
        if (baseListAdapter != null) {
            headerCounts = baseListAdapter.getHeaders();
            footerCounts = baseListAdapter.getFooters();
        }
    }

    public void setSpanSizeLookup(boolean spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
    }

    public void setIncludeEdge(boolean includeEdge) {
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int position = parent.getChildLayoutPosition(view);

        // Staggered grids take the same spacing on all four sides, so neighbouring items end up 2
        // × spacing apart and outer edges spacing from the parent.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            //通知recyclerview 在每个Item的四周绘制偏移量
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;
            outRect.top = spacing;
        } else if (layoutManager instanceof GridLayoutManager) {
            if (spanSizeLookup && baseListAdapter != null) {
                GridLayoutManager girdManager = (GridLayoutManager) layoutManager;
                // Runs on each call for a grid child, replacing the lookup each time; header and
                // footer positions get getSpanCount() spans, data items get 1.
                girdManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                    @Override
                    public int getSpanSize(int position) {

                        return baseListAdapter.isHeaderView(position) || baseListAdapter.isFooterView(position)
                                ? girdManager.getSpanCount() : 1;
                    }
                });
            }
            int spanCount = getSpanCount(parent);

            if (spanSizeLookup && baseListAdapter != null) {
                // Headers and footers keep the zero offsets that super set; data positions are
                // shifted so the first data item is column 0. For example, with 2 headers, adapter
                // position 5 becomes 3.
                if (baseListAdapter.isHeaderView(position) || baseListAdapter.isFooterView(position))
                    return;
                position -= headerCounts;
            }

            // Counts only data items when spanSizeLookup is on, otherwise every adapter item.
            int childCount = spanSizeLookup ? parent.getAdapter().getItemCount() - headerCounts - footerCounts : parent.getAdapter().getItemCount();
            // Ceiling division: 7 items with 3 columns gives (7 - 1) / 3 + 1 = 3 rows.
            int rowCount = (childCount - 1) / spanCount + 1;
            int column = position % spanCount;

            if (includeEdge) {
                //左间距随列号递减，右间距随列号递增，使每列item宽度相同
                outRect.left = spacing - spacing * column / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                outRect.top = spacing;
                outRect.bottom = 0;
                // Rows get spacing only on top, so the last row also needs a bottom gap to match
                // the outer edge.
                if (position / spanCount == rowCount - 1) {
                    outRect.bottom = spacing;
                }
            } else {
                //第一列没有左间距，最后一列没有右间距
                if (column == 0) {
                    outRect.left = 0;
                } else {
                    // With spacing 30 and 3 columns, columns 0, 1 and 2 get left/right of 0/20,
                    // 10/10 and 20/0: each item loses 20 pixels and each inner gap is 20 + 10 =
                    // 30.
                    outRect.left = spacing * column / spanCount;
                }
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                outRect.top = spacing;
                outRect.bottom = 0;
                if (column == spanCount - 1) {
                    outRect.right = 0;
                }
                if (position / spanCount == rowCount - 1) {
                    outRect.bottom = spacing;
                }
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
            int orientation = linearManager.getOrientation();
            // Linear lists get one gap after each data item, below it when vertical and to its
            // right when horizontal; headers and footers get none.
            if (orientation == LinearLayoutManager.VERTICAL) {
                if (baseListAdapter != null && (baseListAdapter.isFooterView(position) || baseListAdapter.isHeaderView(position))) {
                    outRect.bottom = 0;
                } else {
                    outRect.bottom = spacing;
                }
            } else {
                if (baseListAdapter != null && (baseListAdapter.isFooterView(position) || baseListAdapter.isHeaderView(position))) {
                    outRect.right = 0;
                } else {
                    outRect.right = spacing;
                }
            }
        }

    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Grid must be tested first here too, since a GridLayoutManager is also a
        // LinearLayoutManager; staggered grids match neither branch and get nothing painted.
        if (layoutManager instanceof GridLayoutManager) {
            drawGridVerticalDivider(c, parent);
            drawGridHorizontalDivider(c, parent);
        } else if (layoutManager instanceof LinearLayoutManager) {
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            if (orientation == LinearLayoutManager.VERTICAL) {
                drawLinearVerticalDivider(c, parent);
            } else {
                drawLinearHorizontalDivider(c, parent);
            }
        }
    }

    //****************绘制水平方向item间的分割线******************
    private void drawGridHorizontalDivider(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();
        int spanCount = getSpanCount(parent);
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);

            if (spanSizeLookup && baseListAdapter != null && (baseListAdapter.isHeaderView(position) || baseListAdapter.isFooterView(position))) {
                continue;
            }

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin;
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + spacing;
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
            //第一排额外绘制上分割线
            if (spanSizeLookup) {
                // Positions are shifted by the header count before the row test; with 2 headers
                // and 3 columns, adapter positions 2, 3 and 4 give row 0.
                if ((position - headerCounts) / spanCount == 0) {
                    top = child.getTop() - params.topMargin - spacing;
                    bottom = top + spacing;
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(canvas);
                }
            } else {
                if (position / spanCount == 0) {
                    top = child.getTop() - params.topMargin - spacing;
                    bottom = top + spacing;
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(canvas);
                }
            }
        }
    }

    //****************绘制水平方向item间的分割线******************

    //****************绘制垂直方向item间的分割线******************
    private void drawGridVerticalDivider(Canvas canvas, RecyclerView parent) {

        int childCount = parent.getChildCount();
        int spanCount = getSpanCount(parent);
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);

            if (spanSizeLookup && baseListAdapter != null && (baseListAdapter.isHeaderView(position) || baseListAdapter.isFooterView(position))) {
                continue;
            }

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin + spacing;
            int left = child.getRight() + params.rightMargin;
            int right = left + spacing;
            //viewHolder position从0开始的
            if (spanSizeLookup) {
                int index = (position - headerCounts) / spanCount;
                if (index == 0) {//第一排下分割线与上分割线重合
                    mDivider.setBounds(left, top - spacing, right, bottom);
                } else {
                    mDivider.setBounds(left, top, right, bottom);
                }
                mDivider.draw(canvas);
                if ((position - headerCounts) % spanCount == 0) {//每一行第一列左分割线与右分割线重合
                    left = child.getLeft() - params.leftMargin - spacing;
                    right = left + spacing;
                    if (index == 0) {//第一排左分割线下分割线与上分割线下分割线为一条线
                        mDivider.setBounds(left, top - spacing, right, bottom);
                    } else {
                        mDivider.setBounds(left, top, right, bottom);
                    }
                    mDivider.draw(canvas);
                }
            } else {
                // Without spanSizeLookup, the row and column come from the child index i among the
                // attached children rather than from the adapter position.
                int index = i / spanCount;
                if (index == 0) {//第一排下分割线与上分割线重合
                    mDivider.setBounds(left, top - spacing, right, bottom);
                } else {
                    mDivider.setBounds(left, top, right, bottom);
                }
                mDivider.draw(canvas);
                if (i % spanCount == 0) {//每一行第一列左分割线与右分割线重合
                    left = child.getLeft() - params.leftMargin - spacing;
                    right = left + spacing;
                    if (index == 0) {//第一排左分割线下分割线与上分割线下分割线为一条线
                        mDivider.setBounds(left, top - spacing, right, bottom);
                    } else {
                        mDivider.setBounds(left, top, right, bottom);
                    }
                    mDivider.draw(canvas);
                }
            }
        }
    }
    //****************绘制垂直方向item间的分割线******************

    //****************绘制水平方向item间的分割线******************
    private void drawLinearHorizontalDivider(Canvas canvas, RecyclerView parent) {
        int top = parent.getPaddingTop();
        // Each data child (not a header or footer) gets a full-height strip on its right, inside
        // the parent's vertical padding.
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);

            if (baseListAdapter != null && (baseListAdapter.isHeaderView(position) || baseListAdapter.isFooterView(position))) {
                continue;
            }

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts just past the child's right margin, filling the right offset given
            // in getItemOffsets.
            int left = child.getRight() + params.rightMargin;
            int right = left + spacing;
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
    }
    //****************绘制水平方向item间的分割线******************

    //****************绘制垂直方向item间的分割线******************
    private void drawLinearVerticalDivider(Canvas canvas, RecyclerView parent) {
        // Each data child gets a strip across the parent's width inside its horizontal padding,
        // just below its bottom margin, filling the bottom offset.
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);

            if (baseListAdapter != null && (baseListAdapter.isHeaderView(position)
                    || baseListAdapter.isFooterView(position))) {
                continue;
            }

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + spacing;
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
    }

    /**
     * Returns 1 for linear or unrecognised layout managers, and otherwise the manager's span
     * count.
     */
    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = 1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
        } else if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        } else if (layoutManager instanceof LinearLayoutManager) {
            spanCount = 1;
        }
        return spanCount;
    }
}
