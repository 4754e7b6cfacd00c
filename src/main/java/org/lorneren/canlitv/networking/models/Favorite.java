/*
 * Serializable Lombok bean pairing a channel id with an ordering position.
 */
package org.lorneren.canlitv.networking.models;

import java.io.Serializable;

import lombok.Data;

@Data
public class Favorite implements Serializable {

    private int channelId;
    private int orderPosition;
}
