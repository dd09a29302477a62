/** Stand-in for the Baidu location SDK's BDLocation (not served here): one position fix (or the reason there is none) as a LocationClient reports it. */
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

public class BDLocation implements Parcelable {

    /** Fix from satellites (Android's GPS provider). */
    public static final int TypeGpsLocation = 61;
    /** Fix from the network (Android's network / fused provider). */
    public static final int TypeNetWorkLocation = 161;
    /** No provider is switched on, so no fix can be made. */
    public static final int TypeCriteriaException = 62;
    /** The position source failed. */
    public static final int TypeNetWorkException = 63;
    /** Locating is not allowed (no location permission). */
    public static final int TypeServerError = 167;

    private double latitude;
    private double longitude;
    private float radius;
    private float direction = -1f;
    private float speed;
    private double altitude;
    private String time = "";
    private int locType;
    /**
     * Here this is only a label. LocationClient copies the option's coordinate type into it but
     * leaves Android's WGS84 coordinates as they are, while the Baidu SDK converts the position
     * into the requested type.
     */
    private String coorType = "";
    private String addrStr = "";
    private String country = "";
    private String province = "";
    private String city = "";
    private String district = "";
    private String street = "";
    private String streetNumber = "";
    private String locationDescribe = "";

    public BDLocation() {
    }

    protected BDLocation(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        radius = in.readFloat();
        direction = in.readFloat();
        speed = in.readFloat();
        altitude = in.readDouble();
        time = in.readString();
        locType = in.readInt();
        coorType = in.readString();
        addrStr = in.readString();
        country = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        street = in.readString();
        streetNumber = in.readString();
        locationDescribe = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeFloat(radius);
        dest.writeFloat(direction);
        dest.writeFloat(speed);
        dest.writeDouble(altitude);
        dest.writeString(time);
        dest.writeInt(locType);
        dest.writeString(coorType);
        dest.writeString(addrStr);
        dest.writeString(country);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(street);
        dest.writeString(streetNumber);
        dest.writeString(locationDescribe);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BDLocation> CREATOR = new Creator<BDLocation>() {
        @Override
        public BDLocation createFromParcel(Parcel in) {
            return new BDLocation(in);
        }

        @Override
        public BDLocation[] newArray(int size) {
            return new BDLocation[size];
        }
    };

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /** Accuracy radius in metres. */
    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    /** Heading in degrees clockwise from north, -1 when unknown. */
    public float getDirection() {
        return direction;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    /** Speed in km/h. */
    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    /** Time of the fix as "yyyy-MM-dd HH:mm:ss". */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /** 61 GPS, 161 network; 62, 63 and 167 mean there is no fix. */
    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public String getCoorType() {
        return coorType;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** The full address, empty when none was found. */
    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    /** A short description of the place ("在...附近"), empty when unknown. */
    public String getLocationDescribe() {
        return locationDescribe;
    }

    public void setLocationDescribe(String locationDescribe) {
        this.locationDescribe = locationDescribe;
    }

    @Override
    public String toString() {
        return "BDLocation{type=" + locType + ", lat=" + latitude + ", lng=" + longitude + ", radius=" + radius
                + ", addr=" + addrStr + "}";
    }
}
