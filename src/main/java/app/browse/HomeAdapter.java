/*
 * A RecyclerView adapter with two modes, fixed by the constructor that is used. Mode 0 is a single
 * home row: a title label over a horizontal nested RecyclerView that shows nestedAdapter. Mode 1
 * is a flat list of FavModel items, each bound to a MovieViewHolder with its title, a poster
 * loaded by Glide and an optional rating badge. items holds the title String in mode 0 and an
 * ArrayList of FavModel in mode 1, and the casts in binding and counting depend on that.
 */
package app.browse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.FavModel;

import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

public final class HomeAdapter extends RecyclerView.Adapter {
    /**
     * A mode for the whole adapter, not RecyclerView's per-item type; onCreateViewHolder ignores
     * its own viewType parameter and switches on this.
     */
    public final int viewType;
    public Context context;
    public Serializable items;
    public Object nestedAdapter;

    /**
     * Mode 1 with context and items unset. Binding passes this.context to Glide, so the caller
     * must assign context and items before rows are bound.
     */
    public HomeAdapter() {
        this.viewType = 1;
    }

    public HomeAdapter(Context context, String title, RecyclerView.Adapter adapter) {
        this.viewType = 0;
        this.context = context;
        this.items = title;
        this.nestedAdapter = adapter;
    }

    /**
     * A home row: its posters show the data, under the title of their kind (latest movies, latest
     * series, continue watching); a click on a poster goes to the handler.
     */
    public HomeAdapter(Context context, PosterAdapter posters, BiConsumer<View, Integer> onClick, List data) {
        // The nested adapter receives data and is told to redraw before the row is shown. onClick
        // can only be assigned after the this(...) call, because that call must come first.
        this(context, context.getString(posters.mode == 0 ? R.string.latest_movies
                : posters.mode == 1 ? R.string.latest_series : R.string.continue_watching), posters);
        posters.items = data;
        posters.notifyDataSetChanged();
        this.onClick = onClick;
    }

    public BiConsumer<View, Integer> onClick;

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch(this.viewType) {
            case 0:
                View itemView = LayoutInflater.from(this.context).inflate(R.layout.composite_item, parent, false);
                CompositeViewHolder holder = new CompositeViewHolder(itemView);
                holder.label = (TextView)itemView.findViewById(R.id.labelTextView);
                holder.movieRecycler = (RecyclerView)itemView.findViewById(R.id.movieRecyclerView);
                return holder;
            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_item, parent, false);
                return new MovieViewHolder(this, view);
        }
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch(this.viewType) {
            case 0:
                CompositeViewHolder holder = (CompositeViewHolder)viewHolder;
                TextView label = holder.label;
                RecyclerView recyclerView = holder.movieRecycler;
                String labelText = (String)this.items;
                label.setText(labelText);
                // The label is GONE when the title is null or empty, so an untitled row takes no
                // space.
                if (labelText != null && !labelText.isEmpty()) {
                    label.setVisibility(0);
                } else {
                    label.setVisibility(8);
                }

                // Orientation 0 is horizontal and false means not reversed. A new layout manager
                // and the nested adapter are attached on every bind of the single row.
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
                recyclerView.setAdapter((RecyclerView.Adapter)this.nestedAdapter);
                break;
            default:
                MovieViewHolder movieHolder = (MovieViewHolder)viewHolder;
                FavModel model = (FavModel)((ArrayList)this.items).get(position);
                TextView title = movieHolder.titleText;
                TextView ratingText = movieHolder.ratingText;
                title.setText(model.getTitle());
                String imageUrl = model.getIcon();
                Glide.with(this.context).load(imageUrl).into(movieHolder.posterImage);

                try {
                    // Parsing "7.46" shows "★ 7.5" (with the default locale's decimal separator).
                    // A rating of zero or less hides the badge. A null rating makes parseFloat
                    // throw, and an unparsable one does too; both are caught and also hide the
                    // badge.
                    float rating = Float.parseFloat(model.getRating());
                    if (rating > 0.0F) {
                        ratingText.setText(String.format("★ %.1f", rating));
                        ratingText.setVisibility(0);
                    } else {
                        ratingText.setVisibility(8);
                    }
                } catch (Exception e) {
                    ratingText.setVisibility(8);
                }
        }
    }

    public final int getItemCount() {
        switch(this.viewType) {
            case 0:
                // The composite mode always has exactly one row, the titled strip.
                return 1;
            default:
                ArrayList list = (ArrayList)this.items;
                // A null list gives zero rows instead of throwing.
                return list == null ? 0 : list.size();
        }
    }
}
