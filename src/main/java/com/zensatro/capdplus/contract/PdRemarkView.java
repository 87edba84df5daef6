/*
 * Callbacks for the weekly remarks screen: remarks as beans or as string maps, uploaded pictures,
 * and the empty and hidden-picture states.
 */
package com.zensatro.capdplus.contract;

import com.calmeto.base.BaseView;
import com.zensatro.capdplus.model.entity.DialysisUploadPicBean;
import com.zensatro.capdplus.model.entity.PdRemarkBean;

import java.util.List;
import java.util.Map;

/**
 * View of the weekly special remarks.
 */
public interface PdRemarkView extends BaseView {
    void showRemarkEmpty();

    void showRemarks(List<PdRemarkBean> pdRemarkBeans);

    void showUploadPics(List<DialysisUploadPicBean> list);

    void showRemarkMaps(List<Map<String, String>> list);

    void hideUploadPics();
}
