/*
 * Declares storage for channel programs: a bulk insert and an asynchronous read of every stored
 * row.
 */
package app.channel.dao;

import java.util.List;

import org.lorneren.canlitv.networking.models.ChannelProgram;

import io.reactivex.Single;

public interface ChannelProgramDao {
    void insertAll(List<ChannelProgram> programs);

    Single<List<ChannelProgram>> getAllPrograms();
}
