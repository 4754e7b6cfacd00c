package org.lorneren.canlitv.networking.models;

import java.util.List;

import lombok.Data;
import ra.a_2;
import ra.c_2;

@Data
public class Category {
    @a_2 @c_2("A")
    private int CATEGORY_ID;
    @a_2 @c_2("B")
    private String CATEGORY_NAME;
    @a_2 @c_2("C")
    private String CATEGORY_THUMB;
    @a_2 @c_2("D")
    private boolean CATEGORY_IS_ACTIVE;
    private List<Channel> channels;

    /**
     * Lombok's generated equals checks this, so a Category never equals an unrelated type.
     */
    public boolean canEqual(Object o) {
        return o instanceof Category;
    }
}
