/*
 * Builds ViewPager pages from a list of CoverItem. Each page is inflated from a layout,
 * ButterKnife binds its views into this adapter's shared fields, and bindPage fills them from the
 * item at that position. The page's own view is returned as its key, so isViewFromObject compares
 * by identity and removal takes the object straight out of the container. Because the four view
 * fields are shared, they refer only to the page instantiated last.
 */
package pl.weldevo.alarmclock.premium;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import pl.weldevo.alarmclock.unicorn.R;

public class MyPagerAdapter extends PagerAdapter implements View.OnClickListener {
    ImageView background;
    ImageView image;
    TextView title;
    TextView text;


    private List<CoverItem> items;

    public MyPagerAdapter(List<CoverItem> items) {
        this.items = items;
    }

    /**
     * Precondition: the view fields must already point at the page just inflated, and i must be a
     * valid index into items. Every page gets the same background drawable; only title, text and
     * image vary per item.
     */
    private void bindPage(int i, Context context) {
        CoverItem item = items.get(i);
        title.setText(item.getTitle());
        text.setText(item.getDescription());

        Glide.with(context)
                .load(R.drawable.bg_ttext)
                .into(background);

        Glide.with(context)
                .load(item.getImageRes())
                .into(image);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_cover, null);

        // Rebinding overwrites all four fields with this page's views, so it must run before
        // bindPage.
        ButterKnife.bind(this, view);
        bindPage(position, container.getContext());
        view.setOnClickListener(this);
        // Stores the position so onClick can read it back from the tag as an Integer.
        view.setTag(position);

        container.addView(view);
        return view;
    }

    // Removes the page view from the container
    @Override
    public void a(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the inflated view itself as the key.
        return view == object;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of a NullPointerException.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onClick(View view) {
        ((Integer) view.getTag()).intValue();
    }
}
