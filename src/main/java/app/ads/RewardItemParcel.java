/*
 * Reward item with a type string and an amount, available through local getters and through Binder
 * transactions. Code 1 replies with the type, code 2 with the amount, and any other code returns
 * false as unhandled.
 */
package app.ads;

import android.os.Parcel;

import com.google.android.gms.common.internal.Objects;

@AdsComponent
public final class RewardItemParcel extends BaseStub implements RewardItemInterface {
    public final String type;
    public final int amount;

    public RewardItemParcel(String type, int amount) {
        super("com.google.android.gms.ads.internal.reward.client.IRewardItem");
        this.type = type;
        this.amount = amount;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Code 1 skips both checks and reaches the string reply at the end; only code 2 takes the
        // inner branch.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            reply.writeNoException();
            reply.writeInt(this.amount);
            return true;
        }
        reply.writeNoException();
        reply.writeString(this.type);
        return true;
    }

    @Override
    public final String getType() {
        return this.type;
    }

    @Override
    public final int getAmount() {
        return this.amount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null) {
            if (obj instanceof RewardItemParcel) {
                RewardItemParcel rewardItemParcel = (RewardItemParcel) obj;
                // Types go through Objects.equal, so two null types count as equal; the amounts
                // are boxed only so they can use the same helper.
                if (Objects.equal(this.type, rewardItemParcel.type) && Objects.equal(Integer.valueOf(this.amount), Integer.valueOf(rewardItemParcel.amount))) {
                    return true;
                }
            }
        }
        return false;
    }
}
