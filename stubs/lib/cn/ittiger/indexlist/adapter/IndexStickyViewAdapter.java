/** Stand-in for the IndexStickyView library's IndexStickyViewAdapter (not served here). */
package cn.ittiger.indexlist.adapter;

import android.icu.text.Transliterator;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.ittiger.indexlist.entity.IndexEntity;
import cn.ittiger.indexlist.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Groups the
 * items by index letter (A-Z, then "#") and lists each group under an index row. An item's text is
 * its IndexEntity.getIndexField() (else toString()); a Chinese first character is indexed by its
 * pinyin initial.
 */
public abstract class IndexStickyViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String INDEX_OTHER = "#";
    private static final int TYPE_INDEX = 0;
    private static final int TYPE_CONTENT = 1;

    private final List<T> originalList;
    /** Each row is either an index letter (String) or the position of an item in originalList (Integer). */
    private final List<Object> rows = new ArrayList<>();
    private final List<String> indexes = new ArrayList<>();
    private final List<Integer> indexRows = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;

    public IndexStickyViewAdapter(List<T> originalList) {
        this.originalList = originalList == null ? new ArrayList<T>() : originalList;
        buildRows();
    }

    public abstract RecyclerView.ViewHolder onCreateIndexViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindIndexViewHolder(RecyclerView.ViewHolder holder, int position, String indexName);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position, T itemData);

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    /** The index letters present, in list order. */
    public List<String> getIndexes() {
        return indexes;
    }

    /** The adapter position of the index row of a letter, or -1. */
    public int getIndexRow(String index) {
        int i = indexes.indexOf(index);
        return i < 0 ? -1 : indexRows.get(i);
    }

    /** The index letter of the group an adapter position belongs to, or null for an empty list. */
    public String getIndexAt(int adapterPosition) {
        String index = null;
        for (int i = 0; i < indexRows.size() && indexRows.get(i) <= adapterPosition; i++) {
            index = indexes.get(i);
        }
        return index;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof String ? TYPE_INDEX : TYPE_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_INDEX ? onCreateIndexViewHolder(parent) : onCreateContentViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof String) {
            onBindIndexViewHolder(holder, position, (String) row);
            holder.itemView.setOnClickListener(null);
            return;
        }
        final int itemPosition = (Integer) row;
        final T item = originalList.get(itemPosition);
        onBindContentViewHolder(holder, itemPosition, item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, itemPosition, item);
                }
            }
        });
    }

    private void buildRows() {
        rows.clear();
        indexes.clear();
        indexRows.clear();
        List<Integer> order = new ArrayList<>();
        final List<String> keys = new ArrayList<>();
        for (int i = 0; i < originalList.size(); i++) {
            order.add(i);
            keys.add(indexOf(originalList.get(i)));
        }
        Collections.sort(order, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                String ka = keys.get(a);
                String kb = keys.get(b);
                if (ka.equals(kb)) {
                    return 0;
                }
                if (INDEX_OTHER.equals(ka)) {
                    return 1;
                }
                if (INDEX_OTHER.equals(kb)) {
                    return -1;
                }
                return ka.compareTo(kb);
            }
        });
        String last = null;
        for (Integer position : order) {
            String key = keys.get(position);
            if (!key.equals(last)) {
                indexes.add(key);
                indexRows.add(rows.size());
                rows.add(key);
                last = key;
            }
            rows.add(position);
        }
    }

    private static Transliterator toLatin;

    /** The pinyin (or other Latin spelling) of a character; empty when the device has no such data. */
    private static String toLatin(String text) {
        try {
            if (toLatin == null) {
                toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            return toLatin.transliterate(text).trim();
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static String indexOf(Object item) {
        String text = item instanceof IndexEntity ? ((IndexEntity) item).getIndexField() : String.valueOf(item);
        if (text == null || text.trim().isEmpty()) {
            return INDEX_OTHER;
        }
        String first = text.trim().substring(0, 1);
        char c = first.charAt(0);
        if (c > 0x7f && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String latin = toLatin(first);
            if (!latin.isEmpty()) {
                c = latin.charAt(0);
            }
        }
        String letter = String.valueOf(c).toUpperCase(Locale.ROOT);
        return letter.charAt(0) >= 'A' && letter.charAt(0) <= 'Z' ? letter : INDEX_OTHER;
    }
}
