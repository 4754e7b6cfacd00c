package app.channel.dao;

import java.util.List;

import org.lorneren.canlitv.networking.models.Category;

import io.reactivex.Single;

/**
 * Category rows: batch write and clear block the caller; the read runs when subscribed.
 */
public interface CategoryDao {
    void insertCategories(List<Category> categories);

    void deleteAll();

    Single<List<Category>> getAll();
}
