package org.lorneren.canlitv.networking.models;

import java.util.List;

import lombok.Data;
import ra.a_2;
import ra.c_2;

@Data
public class CategoriesAndChannels {
    @c_2("X")
    @a_2
    public List<Category> categories;
    @c_2("Y")
    @a_2
    public List<Channel> channels;

    /**
     * Lombok's generated equals calls this; only other CategoriesAndChannels instances can match.
     */
    public boolean canEqual(Object o) {
        return o instanceof CategoriesAndChannels;
    }
}
