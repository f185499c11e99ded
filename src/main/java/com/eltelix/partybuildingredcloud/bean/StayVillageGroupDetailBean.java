/*
 * Serializable holder for a group detail record with twenty-four string fields: an id, a title, a
 * run of short-named fields, the prefixed groups zfrs_, zfzd_ and zfnc_, and zcedit. The accessors
 * store and return values unchanged with no checks, and toString lists every field in declaration
 * order.
 */
package com.eltelix.partybuildingredcloud.bean;

import java.io.Serializable;

/**
 * 小组详情实体类
 */
public class StayVillageGroupDetailBean implements Serializable {

    /**
     * Shares its number with StayVillageDetailBean without any clash, since the id is checked only
     * against streams of the same class; changing it here breaks reading this class's older
     * streams.
     */
    private static final long serialVersionUID = -100252398324L;

    /**
     * Unlike the upper-case names in neighbouring beans, these fields are lower case; default
     * serialization keys on field names, so any rename breaks compatibility with earlier streams.
     */
    private String id;
    private String title;
    private String pxgb;
    private String zth;
    private String mdz;
    private String xtzj;
    private String jjkn;
    private String xtxm;
    private String bhs;
    private String mdjj;
    /**
     * The zfrs_ group, like the zfzd_ and zfnc_ groups below it, is plain strings; no totals are
     * kept, so any aggregate must be parsed and computed by the caller.
     */
    private String zfrs_pkh;
    private String zfrs_dbh;
    private String zfrs_lset;
    private String zfrs_kclr;
    private String zfrs_dcry;
    private String zfrs_jls;
    private String zfzd_sfh;
    private String zfzd_cqh;
    private String zfzd_xmsf;
    private String zfzd_qt;
    private String zfnc_yzdh;
    private String zfnc_cydf;
    private String zfnc_qt;
    private String zcedit;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPxgb() {
        return pxgb;
    }

    public void setPxgb(String pxgb) {
        this.pxgb = pxgb;
    }

    public String getZth() {
        return zth;
    }

    public void setZth(String zth) {
        this.zth = zth;
    }

    public String getMdz() {
        return mdz;
    }

    public void setMdz(String mdz) {
        this.mdz = mdz;
    }

    public String getXtzj() {
        return xtzj;
    }

    public void setXtzj(String xtzj) {
        this.xtzj = xtzj;
    }

    public String getJjkn() {
        return jjkn;
    }

    public void setJjkn(String jjkn) {
        this.jjkn = jjkn;
    }

    public String getXtxm() {
        return xtxm;
    }

    public void setXtxm(String xtxm) {
        this.xtxm = xtxm;
    }

    public String getBhs() {
        return bhs;
    }

    public void setBhs(String bhs) {
        this.bhs = bhs;
    }

    public String getMdjj() {
        return mdjj;
    }

    public void setMdjj(String mdjj) {
        this.mdjj = mdjj;
    }

    public String getZfrs_pkh() {
        return zfrs_pkh;
    }

    public void setZfrs_pkh(String zfrs_pkh) {
        this.zfrs_pkh = zfrs_pkh;
    }

    public String getZfrs_dbh() {
        return zfrs_dbh;
    }

    public void setZfrs_dbh(String zfrs_dbh) {
        this.zfrs_dbh = zfrs_dbh;
    }

    public String getZfrs_lset() {
        return zfrs_lset;
    }

    public void setZfrs_lset(String zfrs_lset) {
        this.zfrs_lset = zfrs_lset;
    }

    public String getZfrs_kclr() {
        return zfrs_kclr;
    }

    public void setZfrs_kclr(String zfrs_kclr) {
        this.zfrs_kclr = zfrs_kclr;
    }

    public String getZfrs_dcry() {
        return zfrs_dcry;
    }

    public void setZfrs_dcry(String zfrs_dcry) {
        this.zfrs_dcry = zfrs_dcry;
    }

    public String getZfrs_jls() {
        return zfrs_jls;
    }

    public void setZfrs_jls(String zfrs_jls) {
        this.zfrs_jls = zfrs_jls;
    }

    public String getZfzd_sfh() {
        return zfzd_sfh;
    }

    public void setZfzd_sfh(String zfzd_sfh) {
        this.zfzd_sfh = zfzd_sfh;
    }

    public String getZfzd_cqh() {
        return zfzd_cqh;
    }

    public void setZfzd_cqh(String zfzd_cqh) {
        this.zfzd_cqh = zfzd_cqh;
    }

    public String getZfzd_xmsf() {
        return zfzd_xmsf;
    }

    public void setZfzd_xmsf(String zfzd_xmsf) {
        this.zfzd_xmsf = zfzd_xmsf;
    }

    public String getZfzd_qt() {
        return zfzd_qt;
    }

    public void setZfzd_qt(String zfzd_qt) {
        this.zfzd_qt = zfzd_qt;
    }

    public String getZfnc_yzdh() {
        return zfnc_yzdh;
    }

    public void setZfnc_yzdh(String zfnc_yzdh) {
        this.zfnc_yzdh = zfnc_yzdh;
    }

    public String getZfnc_cydf() {
        return zfnc_cydf;
    }

    public void setZfnc_cydf(String zfnc_cydf) {
        this.zfnc_cydf = zfnc_cydf;
    }

    public String getZfnc_qt() {
        return zfnc_qt;
    }

    public void setZfnc_qt(String zfnc_qt) {
        this.zfnc_qt = zfnc_qt;
    }

    public String getZcedit() {
        return zcedit;
    }

    /**
     * Setters accept null and blank text alike and do no trimming, so surrounding spaces appear
     * unchanged in toString output.
     */
    public void setZcedit(String zcedit) {
        this.zcedit = zcedit;
    }

    /**
     * Builds one line listing each field as name='value' in declaration order. Unset fields print
     * as name='null', because string concatenation turns null into that text; for example, id "7"
     * with no title gives StayVillageGroupDetailBean{id='7', title='null', ... }. Quotes inside
     * values are not escaped, and a field added to the class is left out until it is also added
     * here.
     */
    @Override
    public String toString() {
        return "StayVillageGroupDetailBean{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", pxgb='" + pxgb + '\'' +
                ", zth='" + zth + '\'' +
                ", mdz='" + mdz + '\'' +
                ", xtzj='" + xtzj + '\'' +
                ", jjkn='" + jjkn + '\'' +
                ", xtxm='" + xtxm + '\'' +
                ", bhs='" + bhs + '\'' +
                ", mdjj='" + mdjj + '\'' +
                ", zfrs_pkh='" + zfrs_pkh + '\'' +
                ", zfrs_dbh='" + zfrs_dbh + '\'' +
                ", zfrs_lset='" + zfrs_lset + '\'' +
                ", zfrs_kclr='" + zfrs_kclr + '\'' +
                ", zfrs_dcry='" + zfrs_dcry + '\'' +
                ", zfrs_jls='" + zfrs_jls + '\'' +
                ", zfzd_sfh='" + zfzd_sfh + '\'' +
                ", zfzd_cqh='" + zfzd_cqh + '\'' +
                ", zfzd_xmsf='" + zfzd_xmsf + '\'' +
                ", zfzd_qt='" + zfzd_qt + '\'' +
                ", zfnc_yzdh='" + zfnc_yzdh + '\'' +
                ", zfnc_cydf='" + zfnc_cydf + '\'' +
                ", zfnc_qt='" + zfnc_qt + '\'' +
                ", zcedit='" + zcedit + '\'' +
                '}';
    }
}
