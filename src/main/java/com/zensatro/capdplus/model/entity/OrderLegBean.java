/*
 * Models one transport leg of an inbound storage order taken from XML: order identity and status,
 * sender and receiver contact and location details, planned and expected times, cargo quantity,
 * weight, volume and fee, a list of order details and a storage record. Every getter returns its
 * field as stored and every setter overwrites it without checks, so the bean itself does no
 * parsing or conversion of the XML text.
 */
package com.zensatro.capdplus.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 确认入库订单详情 - Leg xml 数据
 */
public class OrderLegBean implements Serializable {

    /**
     * Times are strings in both the expected pair (arriveTime, leaveTime) and the planned pair
     * (planArriveTime, planLeaveTime); nothing here parses them or checks that leaving comes
     * before arriving.
     */
    private String arriveTime;	//到达时间(预计)
    private String busiGroup;	//业务类型
    /**
     * Numeric cargo fields use the boxed Double type, so each stays null when absent rather than
     * reading as 0.
     */
    private Double carton;	//箱数
    private String customerName;	//客户
    private String description;	//描述
    /**
     * Stored as any string; uniqueness is not enforced by this bean.
     */
    private String ecno;	//ECNO(唯一标识一个设备)
    private Double fee;	//出运费
    /**
     * The from fields describe the origin side; each has a to counterpart further down with the
     * same meaning for the destination.
     */
    private String fromAddress;	//始发地地址
    private String fromArea;	//始发地所在区
    private String fromByName;        //始发地联系人
    private String fromCity;        //始发地所在地市
    private String fromEmail;        //始发地联系邮箱
    private String fromFax;        //始发地传真
    /**
     * Coordinates are held as strings, so they are not parsed or range-checked; code doing
     * distance math must convert them first.
     */
    private String fromLatitude;        //始发地纬度
    private String fromLocationName;        //始发地地点名称
    private String fromLongitude;        //始发地经度
    private String fromMobile;        //始发地手机
    private String fromName;        //始发地名称
    private String fromPostCode;        //始发地邮编
    private String fromProvince;        //始发地所在省
    /**
     * Mobile, telephone, fax and email are separate strings with no format checks, and any of them
     * may be null.
     */
    private String fromTelephone;        //始发地联系人电话
    private String leaveTime;	//离开时间(预计)
    /**
     * legNo and orderCode are both plain strings; nothing here ties a leg to its order beyond
     * holding both values.
     */
    private String legNo;        //运输段编号
    private String loadingMethod;        //配送方式
    private String orderCode;        //订单号
    private String orderDate;        //订单创建时间
    /**
     * A list of detail beans kept by reference; it is null until set.
     */
    private List<OrderDetailBean> orderDetailBean;// List<OrderDetailBean> 订单详情
    private String orderType;        //订单类型
    /**
     * Owner code and name are independent strings; nothing keeps them consistent with each other.
     */
    private String ownerCompanyCode;        //货主公司代码
    private String ownerName;        //货主名称
    private String planArriveTime;        //到达时间(计划)
    private String planLeaveTime;		//离开时间(计划)
    /**
     * Priority is stored as text; any numeric ordering must parse it first.
     */
    private String priority;        //优先级
    private Double quantity;        //数量
    private String remark;        //订单总备注
    /**
     * Shipment method and loading method are free text; no list of allowed values exists here.
     */
    private String shipmentMethod;    	//空运/陆运等
    private String shipmentTime;    //运输时间
    /**
     * Status is free text; no set of allowed values is enforced here.
     */
    private String status;    //订单状态
    /**
     * Destination counterparts of the from fields, describing where the leg delivers; the same
     * no-validation rule applies.
     */
    private String toAddress;        //收货地址
    private String toArea;    		//收货地址所在区
    private String toByName;        //收货人
    private String toCity;        //收货人所在城市
    private String toEmail;        //收货联系人邮箱
    private String toFax;        //收货地址传真
    private String toLatitude;        //收货地址纬度
    private String toLocationName;        //收货地址名称
    private String toLongitude;        //收货地址经度
    private String toMobile;        //收货人手机号
    private String toName;        //收货地名称
    private String toPostCode;        //收货地址邮编
    private String toProvince;        //收货地址所在省份
    private String toTelephone;        //收货联系人座机号码
    private String trackNo;            //订单追踪编码
    /**
     * Volume and weight are nullable Doubles with no unit stored, so the unit has to be agreed by
     * whoever fills and reads them.
     */
    private Double volume;            //体积
    private Double weight;            //重量
    /**
     * Holds the storage details for this leg; the bean keeps the reference, so it is null until
     * set.
     */
    private ConfirmStorageXmlDataBean storageBean;        //订单（leg）存储信息，包括 存放区、存放位置、注意事项



    public String getArriveTime() {
        return arriveTime;
    }

    public String getBusiGroup() {
        return busiGroup;
    }

    /**
     * May return null; unboxing into double throws a NullPointerException, so check before
     * arithmetic.
     */
    public Double getCarton() {
        return carton;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDescription() {
        return description;
    }

    public String getEcno() {
        return ecno;
    }

    /**
     * Same nullable Double rule as the carton count.
     */
    public Double getFee() {
        return fee;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public String getFromArea() {
        return fromArea;
    }

    public String getFromByName() {
        return fromByName;
    }

    public String getFromCity() {
        return fromCity;
    }

    public String getFromEmail() {
        return fromEmail;
    }

    public String getFromFax() {
        return fromFax;
    }

    /**
     * Returns the raw string; parse before using it as a number.
     */
    public String getFromLatitude() {
        return fromLatitude;
    }

    public String getFromLocationName() {
        return fromLocationName;
    }

    public String getFromLongitude() {
        return fromLongitude;
    }

    public String getFromMobile() {
        return fromMobile;
    }

    public String getFromName() {
        return fromName;
    }

    public String getFromPostCode() {
        return fromPostCode;
    }

    public String getFromProvince() {
        return fromProvince;
    }

    public String getFromTelephone() {
        return fromTelephone;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public String getLegNo() {
        return legNo;
    }

    public String getLoadingMethod() {
        return loadingMethod;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderDate() {
        return orderDate;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this leg's details.
     */
    public List<OrderDetailBean> getOrderDetailBean() {
        return orderDetailBean;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOwnerCompanyCode() {
        return ownerCompanyCode;
    }

    public String getOwnerName() {
        return ownerName;
    }

    /**
     * Planned arrival, distinct from the expected arrival returned by getArriveTime; both may be
     * set independently.
     */
    public String getPlanArriveTime() {
        return planArriveTime;
    }

    public String getPlanLeaveTime() {
        return planLeaveTime;
    }

    public String getPriority() {
        return priority;
    }

    /**
     * Nullable Double; a missing quantity is null, not 0.
     */
    public Double getQuantity() {
        return quantity;
    }

    public String getRemark() {
        return remark;
    }

    public String getShipmentMethod() {
        return shipmentMethod;
    }

    public String getShipmentTime() {
        return shipmentTime;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the same storage bean instance that was set, not a copy.
     */
    public ConfirmStorageXmlDataBean getStorageBean() {
        return storageBean;
    }

    public String getToAddress() {
        return toAddress;
    }

    public String getToArea() {
        return toArea;
    }

    public String getToByName() {
        return toByName;
    }

    public String getToCity() {
        return toCity;
    }

    public String getToEmail() {
        return toEmail;
    }

    public String getToFax() {
        return toFax;
    }

    public String getToLatitude() {
        return toLatitude;
    }

    public String getToLocationName() {
        return toLocationName;
    }

    public String getToLongitude() {
        return toLongitude;
    }

    public String getToMobile() {
        return toMobile;
    }

    public String getToName() {
        return toName;
    }

    public String getToPostCode() {
        return toPostCode;
    }

    public String getToProvince() {
        return toProvince;
    }

    public String getToTelephone() {
        return toTelephone;
    }

    public String getTrackNo() {
        return trackNo;
    }

    /**
     * Nullable, like weight below.
     */
    public Double getVolume() {
        return volume;
    }

    /**
     * May return null; guard before unboxing.
     */
    public Double getWeight() {
        return weight;
    }

    /**
     * Sets only the expected arrival; the planned arrival has its own setter and is not touched.
     */
    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public void setBusiGroup(String busiGroup) {
        this.busiGroup = busiGroup;
    }

    /**
     * Stores the boxed value as given; null is allowed and means no carton count.
     */
    public void setCarton(Double carton) {
        this.carton = carton;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEcno(String ecno) {
        this.ecno = ecno;
    }

    /**
     * No sign check: a negative fee is stored as is.
     */
    public void setFee(Double fee) {
        this.fee = fee;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public void setFromArea(String fromArea) {
        this.fromArea = fromArea;
    }

    public void setFromByName(String fromByName) {
        this.fromByName = fromByName;
    }

    public void setFromCity(String fromCity) {
        this.fromCity = fromCity;
    }

    public void setFromEmail(String fromEmail) {
        this.fromEmail = fromEmail;
    }

    public void setFromFax(String fromFax) {
        this.fromFax = fromFax;
    }

    /**
     * Accepts any string; no coordinate format is checked.
     */
    public void setFromLatitude(String fromLatitude) {
        this.fromLatitude = fromLatitude;
    }

    public void setFromLocationName(String fromLocationName) {
        this.fromLocationName = fromLocationName;
    }

    public void setFromLongitude(String fromLongitude) {
        this.fromLongitude = fromLongitude;
    }

    public void setFromMobile(String fromMobile) {
        this.fromMobile = fromMobile;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setFromPostCode(String fromPostCode) {
        this.fromPostCode = fromPostCode;
    }

    public void setFromProvince(String fromProvince) {
        this.fromProvince = fromProvince;
    }

    public void setFromTelephone(String fromTelephone) {
        this.fromTelephone = fromTelephone;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public void setLegNo(String legNo) {
        this.legNo = legNo;
    }

    public void setLoadingMethod(String loadingMethod) {
        this.loadingMethod = loadingMethod;
    }

    /**
     * Changing the order code does not update legNo or the detail list; each field is independent.
     */
    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    /**
     * Keeps the caller's list reference; later changes to that list show up here.
     */
    public void setOrderDetailBean(List<OrderDetailBean> orderDetailBean) {
        this.orderDetailBean = orderDetailBean;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOwnerCompanyCode(String ownerCompanyCode) {
        this.ownerCompanyCode = ownerCompanyCode;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPlanArriveTime(String planArriveTime) {
        this.planArriveTime = planArriveTime;
    }

    public void setPlanLeaveTime(String planLeaveTime) {
        this.planLeaveTime = planLeaveTime;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    /**
     * Stores the value unchanged, null included.
     */
    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShipmentMethod(String shipmentMethod) {
        this.shipmentMethod = shipmentMethod;
    }

    public void setShipmentTime(String shipmentTime) {
        this.shipmentTime = shipmentTime;
    }

    /**
     * Overwrites the status with any string, including null.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Replaces the storage record reference; passing null clears it.
     */
    public void setStorageBean(ConfirmStorageXmlDataBean storageBean) {
        this.storageBean = storageBean;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public void setToArea(String toArea) {
        this.toArea = toArea;
    }

    public void setToByName(String toByName) {
        this.toByName = toByName;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    public void setToEmail(String toEmail) {
        this.toEmail = toEmail;
    }

    public void setToFax(String toFax) {
        this.toFax = toFax;
    }

    /**
     * Same as the origin latitude: kept as unchecked text.
     */
    public void setToLatitude(String toLatitude) {
        this.toLatitude = toLatitude;
    }

    public void setToLocationName(String toLocationName) {
        this.toLocationName = toLocationName;
    }

    public void setToLongitude(String toLongitude) {
        this.toLongitude = toLongitude;
    }

    public void setToMobile(String toMobile) {
        this.toMobile = toMobile;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setToPostCode(String toPostCode) {
        this.toPostCode = toPostCode;
    }

    public void setToProvince(String toProvince) {
        this.toProvince = toProvince;
    }

    public void setToTelephone(String toTelephone) {
        this.toTelephone = toTelephone;
    }

    /**
     * Stored as given; no tracking-number format is checked.
     */
    public void setTrackNo(String trackNo) {
        this.trackNo = trackNo;
    }

    /**
     * Accepts null, which leaves the leg with no volume.
     */
    public void setVolume(Double volume) {
        this.volume = volume;
    }

    /**
     * Like volume, no unit or range is applied.
     */
    public void setWeight(Double weight) {
        this.weight = weight;
    }
}
