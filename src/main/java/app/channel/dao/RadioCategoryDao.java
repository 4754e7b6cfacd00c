/*
 * Declares radio category storage: a bulk insert and one asynchronous read of every stored
 * category.
 */
package app.channel.dao;

import java.util.List;

import org.lorneren.canlitv.radio.room.models.RadioCategory;

import io.reactivex.Single;

public interface RadioCategoryDao {
    void insertAll(List<RadioCategory> categories);

    Single<List<RadioCategory>> getAllCategories();
}
