/*
 * Holds one ad format's settings, an on/off flag, a unit id and a count, with value equality: two
 * configs are equal when all three fields match, and unitId may be null on either side.
 */
package ads.config;

import java.util.Objects;

public class AdsConfig {

    public boolean isActive;
    public String unitId;
    public int count;

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof AdsConfig)) return false;
        final AdsConfig other = (AdsConfig) o;
        Objects.requireNonNull(other);
        if (this.isActive != other.isActive) return false;
        if (this.count != other.count) return false;
        final Object this$unit_id = this.unitId;
        final Object other$unit_id = other.unitId;
        if (this$unit_id == null) {
            return other$unit_id == null;
        } else return this$unit_id.equals(other$unit_id);
    }


    /**
     * Mixes the same three fields that equals compares, so equal configs hash alike; for example
     * an inactive config with count 0 and a null unitId gives ((1*59+97)*59+0)*59+43 = 543079.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + (this.isActive ? 79 : 97);
        result = result * PRIME + this.count;
        final Object this$unit_id = this.unitId;
        result = result * PRIME + (this$unit_id == null ? 43 : this$unit_id.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("AdsConfig(isActive=").append(this.isActive)
                .append(", unit_id=").append(this.unitId).append(", count=").append(this.count).append(")").toString();
    }
}
