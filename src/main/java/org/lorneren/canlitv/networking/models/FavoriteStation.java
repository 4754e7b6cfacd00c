/*
 * Serializable Lombok bean wrapping a single long station id.
 */
package org.lorneren.canlitv.networking.models;

import java.io.Serializable;

import lombok.Data;

@Data
public class FavoriteStation implements Serializable {

    private long stationId;
}
