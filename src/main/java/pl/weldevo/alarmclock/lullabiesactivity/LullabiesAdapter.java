/*
 * RecyclerView adapter over a Realm ordered collection of lullabies. Each row shows a title at 40%
 * opacity when the lullaby is not bought, and the row whose position equals selectedPosition gets
 * a blue background. Taps are passed as positions to the LullabiesItemListener set by the owner.
 * setSelectedPosition does not refresh any rows, so callers must notify the adapter themselves
 * after changing it.
 */
package pl.weldevo.alarmclock.lullabiesactivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import pl.weldevo.alarmclock.model.Lullabies;
import pl.weldevo.alarmclock.unicorn.R;

public class LullabiesAdapter extends RealmRecyclerViewAdapter<Lullabies, LullabiesAdapter.LullabiesViewHolder> {

    private LullabiesItemListener itemListener;
    /**
     * Starts at 0, so the first row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition;

    public LullabiesAdapter(OrderedRealmCollection<Lullabies> data, boolean autoUpdate, boolean updateOnModification) {
        super(data, autoUpdate, updateOnModification);
    }

    void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindViewHolder(LullabiesViewHolder holder, int position) {
        // The holder looks up its own position and item instead of using the position argument.
        holder.bind();
    }

    void setItemListener(LullabiesItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public LullabiesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lullabies_list_row, parent, false);
        return new LullabiesViewHolder(v);
    }


    class LullabiesViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        TextView lullabiesListTextView;

        LullabiesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        void bind() {
            int position = n();
            Lullabies lullabies = getItem(position);

            if (lullabies != null) {
                lullabiesListTextView.setText(lullabies.getTitle());

                // Lullabies that are not bought are shown dimmed
                if (!lullabies.isBuy()){
                    lullabiesListTextView.setAlpha(0.4f);
                } else {
                    lullabiesListTextView.setAlpha(1f);
                }

                // Colour 0 is fully transparent, so unselected rows lose any blue left over when a
                // highlighted view is recycled.
                int backgroundColor = 0;
                if (position == selectedPosition) {
                    backgroundColor = ContextCompat.getColor(lullabiesListTextView.getContext(), R.color.blue);

                }

                lullabiesListTextView.setBackgroundColor(backgroundColor);
            }
        }

        @Override
        public void onClick(View v) {
            int position = n();
            // A negative value from n() is not forwarded to the listener.
            if (position >= 0) {
                itemListener.onItemClicked(position);
            }
        }
    }
}
