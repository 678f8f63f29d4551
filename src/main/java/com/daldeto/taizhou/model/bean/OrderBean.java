/*
 * Holds an order made of a header (ModelBean with its AddrsBean) and a list of per-store entries
 * (OrderlistBean, each with a StoreModelBean and GoodslistBean items), and flattens that tree into
 * an Android Parcel. Writing starts at OrderBean.writeToParcel, which writes the header and then
 * the entry array; each nested writeToParcel writes its own subset of fields, so the parcel is one
 * depth-first stream. Each CREATOR reads its part of that stream in the same order but builds a
 * Print* type rather than the bean, so a round trip turns an OrderBean into a PrintOrders that
 * carries only the written fields. Each reader must mirror its writer value by value, because a
 * changed order or type on one side shifts every later read.
 */
package com.daldeto.taizhou.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the tree. The setters store the given references as they are, so a caller that changes a
 * list or bean after handing it over changes what a later writeToParcel writes.
 */
public class OrderBean  implements Parcelable {
    /**
     * May be null; writeParcelable then writes a null marker and the reader gets a null model
     * back.
     */
    private ModelBean model;
    /**
     * May be null or empty, and the two cases are kept apart in the parcel; see writeToParcel.
     */
    private List<OrderlistBean> orderlist;

    public OrderBean() {

    }

    public  ModelBean getModel() {
        return model;
    }

    public void setModel( ModelBean model) {
        this.model = model;
    }

    public List<OrderlistBean> getOrderlist() {
        return orderlist;
    }

    public void setOrderlist(List<OrderlistBean> orderlist) {
        this.orderlist = orderlist;
    }

    @Override
    public int describeContents() {
        // Zero means none of the written values is a file descriptor or other special object,
        // which holds because only numbers, strings and nested beans of this class are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Written first, together with its class name, so the reader must also call readParcelable
        // first; the stored class name is what picks ModelBean.CREATOR on the reading side.
        parcel.writeParcelable(model, flags);
        // A null list writes a null array, which reads back as null. An empty list writes a
        // zero-length array, which reads back as an empty ArrayList.
        if (getOrderlist() != null) {
            // A typed List cannot be passed to writeParcelableArray directly, so it is copied into
            // an array of the same size; for a list of 2 entries the loop runs for j = 0 and j =
            // 1.
            Parcelable[] orders = new Parcelable[getOrderlist().size()];
            for (int j = 0; j < orders.length; j++) {
                // Elements keep their list order, so the rebuilt list on the reading side has the
                // same order. A null element is written as a null entry and comes back as a null
                // item in the list.
                orders[j] = getOrderlist().get(j);
            }
            // The flags are passed on unchanged to every nested write.
            parcel.writeParcelableArray(orders, flags);
        } else {
            // keep the parcel layout aligned; read back as null
            parcel.writeParcelableArray(null, flags);
        }
    }

    // Parcels written by this bean are read back as the print model types
    public static final Parcelable.Creator<PrintOrders> CREATOR
            = new Parcelable.Creator<PrintOrders>() {
        // Reads in the order writeToParcel wrote: the header parcelable first, then the entry
        // array.
        public PrintOrders createFromParcel(Parcel in) {
            PrintOrders printOrders=new PrintOrders();
            // The stored class name is ModelBean, whose CREATOR returns a PrintOrdersInfo, so the
            // cast holds for parcels written by this class; a null header stays null. The class
            // loader only resolves that stored name, and ModelBean sits in the same package.
            printOrders.setModel((PrintOrdersInfo) in.readParcelable(PrintOrdersInfo.class.getClassLoader()));
            // Each element carries its own class name (OrderlistBean for parcels written here),
            // whose CREATOR produces a PrintSingleOrder.
            Parcelable[] parcelables = in.readParcelableArray(PrintSingleOrder.class.getClassLoader());
            // A null array means the writer had a null list, so setOrderlist is not called at all;
            // an empty array still produces an empty list.
            if (parcelables != null) {
                ArrayList<PrintSingleOrder> printSingleOrders = new ArrayList<>();
                for (int j = 0; j < parcelables.length; j++) {
                    // Holds only if every element was written by an OrderlistBean (or something
                    // whose CREATOR returns PrintSingleOrder); a null element is added as null.
                    printSingleOrders.add((PrintSingleOrder) parcelables[j]);
                }
                printOrders.setOrderlist(printSingleOrders);
            }
            return printOrders;
        }
        @Override
        public PrintOrders[] newArray(int size) {
            // Used by the platform when it reads an array of this type; the elements start as
            // null.
            return new PrintOrders[size];
        }
    };

    /**
     * Order header. All of its fields are written, so unlike the address, store and goods beans no
     * value is dropped on the way to PrintOrdersInfo.
     */
    public static class ModelBean implements Parcelable {

        private String serialnumber;//订单号
        private String addtime;
        private AddrsBean addrs;
        private double amount;//金额
        //运费
        private double courice;//获取运费
        private String message;
        /**
         * Written after courice and read back into PrintOrdersInfo the same way; nothing here
         * derives it from amount and courice.
         */
        private double amountsum;

        /**
         * Plain int carried across the parcel; nothing in this class sets or checks its range.
         */
        private int orderIndex;

        public ModelBean() {

        }

        public String getSerialnumber() {
            return serialnumber;
        }

        public void setSerialnumber(String serialnumber) {
            this.serialnumber = serialnumber;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public AddrsBean getAddrs() {
            return addrs;
        }

        public void setAddrs(AddrsBean addrs) {
            this.addrs = addrs;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getCourice() {
            return courice;
        }

        public void setCourice(double courice) {
            this.courice = courice;
        }

        public double getAmountsum() {
            return amountsum;
        }

        public void setAmountsum(double amountsum) {
            this.amountsum = amountsum;
        }

        public int getOrderIndex() {
            return orderIndex;
        }

        public void setOrderIndex(int orderIndex) {
            this.orderIndex = orderIndex;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Delivery address of the order. Only 4 of its 13 fields (id, mobile, contacts, area_info)
         * are written, so uid, address, the region ids, isindex, lng and lat do not reach the
         * PrintOrderAddress built from the parcel.
         */
        public static class AddrsBean implements Parcelable {
            private int uid;
            private String address;
            private String mobile;
            private String contacts;
            private int areaid;
            private int cityid;
            private int provinceid;
            private int streeid;
            private int id;
            private String area_info;
            /**
             * The getter is named isIsindex because of the field name; it is not written to the
             * parcel.
             */
            private boolean isindex;
            private String lng;
            private String lat;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public int getAreaid() {
                return areaid;
            }

            public void setAreaid(int areaid) {
                this.areaid = areaid;
            }

            public int getCityid() {
                return cityid;
            }

            public void setCityid(int cityid) {
                this.cityid = cityid;
            }

            public int getProvinceid() {
                return provinceid;
            }

            public void setProvinceid(int provinceid) {
                this.provinceid = provinceid;
            }

            public int getStreeid() {
                return streeid;
            }

            public void setStreeid(int streeid) {
                this.streeid = streeid;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getContacts() {
                return contacts;
            }

            public void setContacts(String contacts) {
                this.contacts = contacts;
            }

            public String getArea_info() {
                return area_info;
            }

            public void setArea_info(String area_info) {
                this.area_info = area_info;
            }

            public boolean isIsindex() {
                return isindex;
            }

            public void setIsindex(boolean isindex) {
                this.isindex = isindex;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public AddrsBean() {

            }

            @Override
            public int describeContents() {
                // Zero: only an int and strings are written.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int flags) {
                // The write order is id, mobile, contacts, area_info regardless of declaration
                // order, and the CREATOR below reads the same four in the same order.
                parcel.writeInt(id);
                parcel.writeString(mobile);
                parcel.writeString(contacts);
                parcel.writeString(area_info);
            }

            public static final Parcelable.Creator<PrintOrderAddress> CREATOR
                    = new Parcelable.Creator<PrintOrderAddress>() {
                // Rebuilds only the four written values; every other PrintOrderAddress value is
                // left as its constructor sets it.
                public PrintOrderAddress createFromParcel(Parcel in) {
                    PrintOrderAddress printOrderAddress=new PrintOrderAddress();
                    printOrderAddress.setId(in.readInt());
                    printOrderAddress.setMobile(in.readString());
                    printOrderAddress.setContacts(in.readString());
                    printOrderAddress.setArea_info(in.readString());
                    return printOrderAddress;
                }
                @Override
                public PrintOrderAddress[] newArray(int size) {
                    return new PrintOrderAddress[size];
                }
            };
        }

        @Override
        public int describeContents() {
            // Zero: the header writes numbers, strings and a nested bean only.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // The order here (two strings, three doubles, an int, a string, then the address)
            // differs from the declaration order; the CREATOR must keep exactly this sequence,
            // since a double read where a string was written shifts every later value.
            parcel.writeString(serialnumber);
            parcel.writeString(addtime);
            parcel.writeDouble(amount);
            parcel.writeDouble(courice);
            parcel.writeDouble(amountsum);
            parcel.writeInt(orderIndex);
            parcel.writeString(message);
            // Written last with its class name; a null address writes a null marker and comes back
            // null.
            parcel.writeParcelable(addrs, flags);
        }

        public static final Parcelable.Creator<PrintOrdersInfo> CREATOR
                = new Parcelable.Creator<PrintOrdersInfo>() {
            // Reads the eight values in the order writeToParcel wrote them.
            public PrintOrdersInfo createFromParcel(Parcel in) {
                PrintOrdersInfo printOrdersInfo=new PrintOrdersInfo();
                printOrdersInfo.setSerialnumber(in.readString());
                printOrdersInfo.setAddtime(in.readString());
                printOrdersInfo.setAmount(in.readDouble());
                printOrdersInfo.setCourice(in.readDouble());
                printOrdersInfo.setAmountsum(in.readDouble());
                printOrdersInfo.setOrderIndex(in.readInt());
                printOrdersInfo.setMessage(in.readString());
                // The stored class name is AddrsBean, whose CREATOR returns a PrintOrderAddress,
                // so the cast matches what this class writes.
                printOrdersInfo.setAddrs((PrintOrderAddress) in.readParcelable(PrintOrderAddress.class.getClassLoader()));
                return printOrdersInfo;
            }
            @Override
            public PrintOrdersInfo[] newArray(int size) {
                return new PrintOrdersInfo[size];
            }
        };
    }

    /**
     * One store's part of the order: the store, an amount and its goods. Its parcel layout is
     * store parcelable, amount double, goods array.
     */
    public static class OrderlistBean  implements  Parcelable {

        public OrderlistBean() {

        }

        /**
         * Kept per entry and written on its own; nothing here sums it from the goods.
         */
        private double amount;
        private StoreModelBean storeModel;
        /**
         * Held by reference, as in OrderBean; a null list and an empty list read back differently.
         */
        private List<GoodslistBean> goodslist;



        public StoreModelBean getStoreModel() {
            return storeModel;
        }

        public void setStoreModel(StoreModelBean storeModel) {
            this.storeModel = storeModel;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }


        public List<GoodslistBean> getGoodslist() {
            return goodslist;
        }

        public void setGoodslist(List<GoodslistBean> goodslist) {
            this.goodslist = goodslist;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The layout is store, amount, then the goods array. A null goods list writes a null
         * array after the amount, the same rule as OrderBean.writeToParcel.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeParcelable(storeModel, flags);
            parcel.writeDouble(amount);
            if (getGoodslist() != null) {
                // Same copy into a sized array as in OrderBean.writeToParcel; for 3 goods the loop
                // copies indices 0, 1 and 2.
                Parcelable[] goods = new Parcelable[getGoodslist().size()];
                for (int j = 0; j < goods.length; j++) {
                    goods[j] = getGoodslist().get(j);
                }
                parcel.writeParcelableArray(goods, flags);
            } else {
                // keep the parcel layout aligned; read back as null
                parcel.writeParcelableArray(null, flags);
            }
        }

        public static final Parcelable.Creator<PrintSingleOrder> CREATOR
                = new Parcelable.Creator<PrintSingleOrder>() {
            public PrintSingleOrder createFromParcel(Parcel in) {
                PrintSingleOrder printSingleOrder=new PrintSingleOrder();
                // The stored class name is StoreModelBean, whose CREATOR yields a PrintStore; a
                // null store reads back as null.
                printSingleOrder.setStoreModel((PrintStore) in.readParcelable(PrintStore.class.getClassLoader()));
                // Must come after the store and before the goods array, matching the write order.
                printSingleOrder.setAmount(in.readDouble());
                // Each element was written by a GoodslistBean, whose CREATOR produces a
                // PrintGoods, so the casts below hold for parcels written here.
                Parcelable[] parcelables = in.readParcelableArray(PrintGoods.class.getClassLoader());
                // A null array leaves the goods list unset; an empty array gives an empty list.
                if (parcelables != null) {
                    ArrayList<PrintGoods> printGoodsList = new ArrayList<>();
                    for (int j = 0; j < parcelables.length; j++) {
                        printGoodsList.add((PrintGoods) parcelables[j]);
                    }
                    printSingleOrder.setGoodslist(printGoodsList);
                }
                return printSingleOrder;
            }
            @Override
            public PrintSingleOrder[] newArray(int size) {
                // Elements start as null.
                return new PrintSingleOrder[size];
            }
        };

        /**
         * Store record for one entry. Only id, store_name and phone are written, so none of the
         * other fields, including every Object-typed one, crosses the parcel.
         */
        public static class StoreModelBean implements Parcelable {
            private int id;
            private String store_name;
            private int grade_id;
            private int userid;
            private int cat_id;
            private int companyid;
            private int province_id;
            private int city_id;
            private int county_id;
            private int street_id;
            private Object zipcode;
            private String address;
            private int sort;
            private Object banner;
            private String logo;
            private Object search_tags;
            private Object seo_tages;
            private String description;
            private int state;
            private Object close_info;
            private String phone;
            private String notice;
            private String domain;
            private Object template;
            private int credit;
            private int desccredit;
            private int servicecredit;
            private int deliverycredit;
            private int collectcount;
            private Object stamp;
            private int storetype;
            private String addtime;
            private String photo_1;
            private String photo_2;
            private String photo_3;
            private String photo_4;
            private String photo_5;
            private Object photot_6;
            private String lng;
            private String lat ;
            private Object centerlng;
            private Object centerlat;
            private double maxradius;
            private String logistical_time ;
            private int business_state;
            private double service_rate;
            private int groupid;
            private String order_tel;
            private Object accept_reserve;
            private int express_type;

            private Object bank_deposit;
            private Object bank_account;
            private Object areaid;
            private Object delivery;
            /**
             * Its setter assigns the field without this because the parameter name differs in
             * case.
             */
            private Object FreeshippingPrice;




            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public int getGrade_id() {
                return grade_id;
            }

            public void setGrade_id(int grade_id) {
                this.grade_id = grade_id;
            }

            public int getUserid() {
                return userid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public int getCat_id() {
                return cat_id;
            }

            public void setCat_id(int cat_id) {
                this.cat_id = cat_id;
            }

            public int getCompanyid() {
                return companyid;
            }

            public void setCompanyid(int companyid) {
                this.companyid = companyid;
            }

            public int getProvince_id() {
                return province_id;
            }

            public void setProvince_id(int province_id) {
                this.province_id = province_id;
            }

            public int getCity_id() {
                return city_id;
            }

            public void setCity_id(int city_id) {
                this.city_id = city_id;
            }

            public int getCounty_id() {
                return county_id;
            }

            public void setCounty_id(int county_id) {
                this.county_id = county_id;
            }

            public int getStreet_id() {
                return street_id;
            }

            public void setStreet_id(int street_id) {
                this.street_id = street_id;
            }

            public Object getZipcode() {
                return zipcode;
            }

            public void setZipcode(Object zipcode) {
                this.zipcode = zipcode;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public Object getBanner() {
                return banner;
            }

            public void setBanner(Object banner) {
                this.banner = banner;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public Object getSearch_tags() {
                return search_tags;
            }

            public void setSearch_tags(Object search_tags) {
                this.search_tags = search_tags;
            }

            public Object getSeo_tages() {
                return seo_tages;
            }

            public void setSeo_tages(Object seo_tages) {
                this.seo_tages = seo_tages;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public Object getClose_info() {
                return close_info;
            }

            public void setClose_info(Object close_info) {
                this.close_info = close_info;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getNotice() {
                return notice;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }

            public String getDomain() {
                return domain;
            }

            public void setDomain(String domain) {
                this.domain = domain;
            }

            public Object getTemplate() {
                return template;
            }

            public void setTemplate(Object template) {
                this.template = template;
            }

            public int getCredit() {
                return credit;
            }

            public void setCredit(int credit) {
                this.credit = credit;
            }

            public int getDesccredit() {
                return desccredit;
            }

            public void setDesccredit(int desccredit) {
                this.desccredit = desccredit;
            }

            public int getServicecredit() {
                return servicecredit;
            }

            public void setServicecredit(int servicecredit) {
                this.servicecredit = servicecredit;
            }

            public int getDeliverycredit() {
                return deliverycredit;
            }

            public void setDeliverycredit(int deliverycredit) {
                this.deliverycredit = deliverycredit;
            }

            public int getCollectcount() {
                return collectcount;
            }

            public void setCollectcount(int collectcount) {
                this.collectcount = collectcount;
            }

            public Object getStamp() {
                return stamp;
            }

            public void setStamp(Object stamp) {
                this.stamp = stamp;
            }

            public int getStoretype() {
                return storetype;
            }

            public void setStoretype(int storetype) {
                this.storetype = storetype;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getPhoto_1() {
                return photo_1;
            }

            public void setPhoto_1(String photo_1) {
                this.photo_1 = photo_1;
            }

            public String getPhoto_2() {
                return photo_2;
            }

            public void setPhoto_2(String photo_2) {
                this.photo_2 = photo_2;
            }

            public String getPhoto_3() {
                return photo_3;
            }

            public void setPhoto_3(String photo_3) {
                this.photo_3 = photo_3;
            }

            public String getPhoto_4() {
                return photo_4;
            }

            public void setPhoto_4(String photo_4) {
                this.photo_4 = photo_4;
            }

            public String getPhoto_5() {
                return photo_5;
            }

            public void setPhoto_5(String photo_5) {
                this.photo_5 = photo_5;
            }

            public Object getPhotot_6() {
                return photot_6;
            }

            public void setPhotot_6(Object photot_6) {
                this.photot_6 = photot_6;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public Object getCenterlng() {
                return centerlng;
            }

            public void setCenterlng(Object centerlng) {
                this.centerlng = centerlng;
            }

            public Object getCenterlat() {
                return centerlat;
            }

            public void setCenterlat(Object centerlat) {
                this.centerlat = centerlat;
            }

            public double getMaxradius() {
                return maxradius;
            }

            public void setMaxradius(double maxradius) {
                this.maxradius = maxradius;
            }

            public String getLogistical_time() {
                return logistical_time;
            }

            public void setLogistical_time(String logistical_time) {
                this.logistical_time = logistical_time;
            }

            public int getBusiness_state() {
                return business_state;
            }

            public void setBusiness_state(int business_state) {
                this.business_state = business_state;
            }

            public double getService_rate() {
                return service_rate;
            }

            public void setService_rate(double service_rate) {
                this.service_rate = service_rate;
            }

            public int getGroupid() {
                return groupid;
            }

            public void setGroupid(int groupid) {
                this.groupid = groupid;
            }

            public String getOrder_tel() {
                return order_tel;
            }

            public void setOrder_tel(String order_tel) {
                this.order_tel = order_tel;
            }

            public Object getAccept_reserve() {
                return accept_reserve;
            }

            public void setAccept_reserve(Object accept_reserve) {
                this.accept_reserve = accept_reserve;
            }

            public int getExpress_type() {
                return express_type;
            }

            public void setExpress_type(int express_type) {
                this.express_type = express_type;
            }

            public Object getBank_deposit() {
                return bank_deposit;
            }

            public void setBank_deposit(Object bank_deposit) {
                this.bank_deposit = bank_deposit;
            }

            public Object getBank_account() {
                return bank_account;
            }

            public void setBank_account(Object bank_account) {
                this.bank_account = bank_account;
            }

            public Object getAreaid() {
                return areaid;
            }

            public void setAreaid(Object areaid) {
                this.areaid = areaid;
            }

            public Object getDelivery() {
                return delivery;
            }

            public void setDelivery(Object delivery) {
                this.delivery = delivery;
            }

            public Object getFreeshippingPrice() {
                return FreeshippingPrice;
            }

            public void setFreeshippingPrice(Object freeshippingPrice) {
                FreeshippingPrice = freeshippingPrice;
            }

            public StoreModelBean() {
                }

            @Override
            public int describeContents() {
                // Zero: one int and two strings.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int flags) {
                // Writes exactly three values; the reader below takes an int and then two strings
                // in this order.
                parcel.writeInt(id);
                parcel.writeString(store_name);
                parcel.writeString(phone);
            }

            public static final Parcelable.Creator<PrintStore> CREATOR
                    = new Parcelable.Creator<PrintStore>() {
                // Builds a PrintStore from the three written values only.
                public PrintStore createFromParcel(Parcel in) {
                    PrintStore printStore=new PrintStore();
                    printStore.setId(in.readInt());
                    printStore.setStore_name(in.readString());
                    printStore.setPhone(in.readString());
                    return printStore;
                }
                @Override
                public PrintStore[] newArray(int size) {
                    return new PrintStore[size];
                }
            };

        }

        /**
         * One goods line of a store entry. Only 4 of its 17 fields are written: store_goodsID,
         * title, sell_price and quantity.
         */
        public static class GoodslistBean  implements Parcelable {
            private int store_goodsID;
            private String attrids;
            private String goods_no;
            private String title;
            private String attr_text;
            private String img_url;
            private double sell_price;
            private int point;
            private int quantity;
            private int stock_quantity;
            private String cat_name;
            private double unit_number;
            private String unit_name;
            private String store_name;
            private int storeID;
            private int auction_id;
            private String ShippingType;
            public int getStore_goodsID() {
                return store_goodsID;
            }

            public void setStore_goodsID(int store_goodsID) {
                this.store_goodsID = store_goodsID;
            }

            public String getAttrids() {
                return attrids;
            }

            public void setAttrids(String attrids) {
                this.attrids = attrids;
            }

            public String getGoods_no() {
                return goods_no;
            }

            public void setGoods_no(String goods_no) {
                this.goods_no = goods_no;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAttr_text() {
                return attr_text;
            }

            public void setAttr_text(String attr_text) {
                this.attr_text = attr_text;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public double getSell_price() {
                return sell_price;
            }

            public void setSell_price(double sell_price) {
                this.sell_price = sell_price;
            }

            public int getPoint() {
                return point;
            }

            public void setPoint(int point) {
                this.point = point;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public int getStock_quantity() {
                return stock_quantity;
            }

            public void setStock_quantity(int stock_quantity) {
                this.stock_quantity = stock_quantity;
            }

            public String getCat_name() {
                return cat_name;
            }

            public void setCat_name(String cat_name) {
                this.cat_name = cat_name;
            }

            public double getUnit_number() {
                return unit_number;
            }

            public void setUnit_number(double unit_number) {
                this.unit_number = unit_number;
            }

            public String getUnit_name() {
                return unit_name;
            }

            public void setUnit_name(String unit_name) {
                this.unit_name = unit_name;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public int getStoreID() {
                return storeID;
            }

            public void setStoreID(int storeID) {
                this.storeID = storeID;
            }

            public int getAuction_id() {
                return auction_id;
            }

            public void setAuction_id(int auction_id) {
                this.auction_id = auction_id;
            }

            public String getShippingType() {
                return ShippingType;
            }

            public void setShippingType(String ShippingType) {
                this.ShippingType = ShippingType;
            }

            @Override
            public int describeContents() {
                // Zero: ints, a string and a double only.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int flags) {
                // Same four values in the same order as PrintGoods.writeToParcel, so both classes
                // write an identical layout for equal values and the PrintGoods CREATOR can read
                // either.
                parcel.writeInt(store_goodsID);
                parcel.writeString(title);
                parcel.writeDouble(sell_price);
                parcel.writeInt(quantity);

            }

            public static final Parcelable.Creator<PrintGoods> CREATOR
                    = new Parcelable.Creator<PrintGoods>() {
                // Reads int, string, double, int in write order; the fields that were not written
                // stay at their PrintGoods defaults.
                public PrintGoods createFromParcel(Parcel in) {
                    PrintGoods printGoods=new PrintGoods();
                    printGoods.setStore_goodsID(in.readInt());
                    printGoods.setTitle(in.readString());
                    printGoods.setSell_price(in.readDouble());
                    printGoods.setQuantity(in.readInt());
                    return printGoods;
                }
                @Override
                public PrintGoods[] newArray(int size) {
                    return new PrintGoods[size];
                }
            };


            /**
             * Needed alongside the other members because Parcelable reading here never calls it;
             * it is the plain no-argument form for code that fills the bean through setters.
             */
            public GoodslistBean() {

            }


        }
    }
}
