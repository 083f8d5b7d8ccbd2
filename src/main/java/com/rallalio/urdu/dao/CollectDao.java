/*
 * Declares the Room queries for the urdu table: save or overwrite a DataBean, delete and look up
 * rows by audio name, and list every row from highest uuid down.
 */
package com.rallalio.urdu.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rallalio.urdu.bean.DataBean;

import java.util.List;

@Dao
public interface CollectDao {

    /**
     * When the primary key is already present, the stored row is replaced instead of the insert
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void collect(DataBean dataBean);

    @Query("delete from urdu where audioName=:audioRes")
    void unCollectByAudioRes(String audioRes);

    @Query("select * from urdu order by uuid DESC")
    List<DataBean> getCollectList();


    @Query("select * from urdu where audioName=:audioRes")
    DataBean getCollectByAudioRes(String audioRes);
}
