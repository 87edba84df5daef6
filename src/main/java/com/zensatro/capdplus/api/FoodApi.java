/*
 * Reads food data: category and label lists, a page of foods filtered by name, category id and
 * label ids, and one food's detail looked up by id and name.
 */
package com.zensatro.capdplus.api;

import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.FoodBean;
import com.zensatro.capdplus.model.entity.FoodCategoryBean;
import com.zensatro.capdplus.model.entity.FoodLabelBean;
import com.zensatro.capdplus.model.entity.PageBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FoodApi {

    /**
     * 获取饮食分类列表
     */
    @GET("api/capd_patient/food/category/list")
     Observable<com.zensatro.capdplus.model.entity.BaseData<List<FoodCategoryBean>>> getFoodCategories();
    /**
     * 获取饮食标签列表
     */
    @GET("api/capd_patient/food/label/list")
     Observable<com.zensatro.capdplus.model.entity.BaseData<List<FoodLabelBean>>> getFoodLabels();

    /**
     * 获取饮食列表
     */
     @GET("api/capd_patient/food/page")
     Observable<com.zensatro.capdplus.model.entity.BaseData<PageBean<FoodBean>>> getFoodPage(
        @Query("pageNum") int pageNum,
        @Query("pageSize") int pageSize,
        @Query("name") String foodName,
        @Query("foodCategoryId") String foodCategoryId,
        @Query("foodLabelIds") String[] foodLabelIds
    );
     /**
      * 获取饮食详情
      */
     @GET("api/capd_patient/food/detail")
     Observable<BaseData<FoodBean>> getFoodDetail(@Query("id") String id, @Query("name") String name);
}
