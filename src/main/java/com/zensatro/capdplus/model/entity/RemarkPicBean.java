/*
 * Links one picture name to a remark record through that remark's id, as three strings with plain
 * accessors.
 */
package com.zensatro.capdplus.model.entity;

import java.io.Serializable;

public class RemarkPicBean implements Serializable {

    /**
     * A fixed serialVersionUID of 1 keeps serialized forms readable across compatible changes to
     * the field list.
     */
    private static final long serialVersionUID = 1L;
    //	--id
    private String id;
    //	--记事ID（remarks的id）
    private String remarkId;
    //	--图片名称
    private String tagPic;

    public String getId() {
        return id;
    }

    public String getRemarkId() {
        return remarkId;
    }

    public String getTagPic() {
        return tagPic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRemarkId(String remarkId) {
        this.remarkId = remarkId;
    }

    public void setTagPic(String tagPic) {
        this.tagPic = tagPic;
    }

}
