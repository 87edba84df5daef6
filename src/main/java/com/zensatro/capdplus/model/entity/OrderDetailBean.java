package com.zensatro.capdplus.model.entity;

import java.io.Serializable;

/**
 * 订单详情
 */
public class OrderDetailBean implements Serializable {
}
