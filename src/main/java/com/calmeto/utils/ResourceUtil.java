/*
 * Maps labels shown in pickers to the one-based codes that are uploaded.
 */
package com.calmeto.utils;

import java.util.Arrays;
import java.util.List;

/**
 * 显示文字与上传代码的对照: 代码为选项在列表中的序号(从 1 开始), 未知文字为 null.
 */
public class ResourceUtil {

    /** 与教育程度选择页的选项顺序一致 */
    private static final List<String> EDUCATIONS = Arrays.asList("小学及以下", "初中", "高中", "大专", "本科", "研究生及以上");
    /** 与置管位置选择页的选项一致 */
    private static final List<String> PIPE_PLACES = Arrays.asList("左侧", "右侧");

    public static Integer getEducationCode(String education) {
        return code(EDUCATIONS, education);
    }

    public static Integer getPipePlaceCode(String pipePlace) {
        return code(PIPE_PLACES, pipePlace);
    }

    private static Integer code(List<String> labels, String label) {
        int index = labels.indexOf(label);
        // 本科 sits at index 4, so its code is 5. An unknown or null label gives index -1 and
        // returns null, so callers must check the result before unboxing it.
        return index < 0 ? null : index + 1;
    }
}
