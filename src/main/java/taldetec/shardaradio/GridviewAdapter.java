/*
 * Supplies grid cells from two parallel arrays, using each position's entry in names as the label
 * and its entry in items as an image source for Glide. The cell count comes from items alone, so
 * names must be at least as long.
 */
package taldetec.shardaradio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class GridviewAdapter extends BaseAdapter {
    private Context context;
    private String[] names, items;
    private LayoutInflater layoutInflater;
    // Constructor
    public GridviewAdapter(Context c, String[] items, String[] names){
        context =c;
        this.items = items;
        this.names= names;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        // Every entry in items gets a cell, so names needs an entry for each of these indices.
        return items.length;
    }

    @Override
    public Object getItem(int i) {
        return items[i];
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a new cell only when there is no recycled view to reuse. Both paths below
        // refill the label and image, so stale content is replaced.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.list_item, viewGroup, false);

        }
        final TextView nameView = view.findViewById(R.id.fruits);
        final ImageView imageView = view.findViewById(R.id.images);


        nameView.setText(names[i]);

        // Shows the placeholder drawable until Glide has loaded the image at items[i] into the
        // cell.
        Glide.with(context).load(items[i]).placeholder(R.drawable.bbd72).into(imageView);

        return view;
    }
}
