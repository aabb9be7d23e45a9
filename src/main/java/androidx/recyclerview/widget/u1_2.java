package androidx.recyclerview.widget;

/** Stands for RecyclerView's {@code StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem}: {@code s} its position. */
public class u1_2 {
    /**
     * Public and mutable; it is 0 until set.
     */
    public int s;
}
