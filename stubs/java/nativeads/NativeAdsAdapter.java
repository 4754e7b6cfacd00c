// Stand-in for the native-ads RecyclerView wrapper (an ad SDK add-on, not served): no native ad ever fills, so it
// passes the wrapped adapter's rows through unchanged and forwards its change notifications.
package nativeads;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings({"rawtypes", "unchecked"})
public class NativeAdsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RecyclerView.Adapter wrapped;
    public final Config config;
    public final String adUnitId;

    private NativeAdsAdapter(Builder builder) {
        this.wrapped = builder.adapter;
        this.config = builder.config;
        this.adUnitId = builder.adUnitId;
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return wrapped.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        wrapped.onBindViewHolder(holder, position);
    }

    /** How ads are mixed into the rows. */
    public static class Config {
        public int adRate;
        public boolean showNoNetworkLayout;
        public boolean cancelable;
    }

    public static class Builder {
        private final String adUnitId;
        private final RecyclerView.Adapter adapter;
        public final Config config = new Config();

        private Builder(String adUnitId, RecyclerView.Adapter adapter) {
            this.adUnitId = adUnitId;
            this.adapter = adapter;
        }

        public static Builder create(String adUnitId, RecyclerView.Adapter adapter, Context context) {
            return new Builder(adUnitId, adapter);
        }

        public NativeAdsAdapter build() {
            return new NativeAdsAdapter(this);
        }
    }
}
