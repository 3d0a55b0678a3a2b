/*
 * Holds the reply's code, message and list of top classifications. Each DataBean carries its id,
 * name and a list of ChildrenBean entries. Only ChildrenBean implements Parcelable, so only the
 * children travel between screens inside a Bundle or Intent.
 */
package com.nornenix.app.module.edit.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Server reply of the logo (and entry) classifications: each top classification holds its
 * children, which go to the logo pages as Parcelables.
 */
public class LogoClassificationGet {
    public String code;
    public String msg;
    public List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String id;
        public String name;
        public String parentId;
        /**
         * Starts as an empty list, so a bean built in code without children returns an empty list,
         * not null.
         */
        public ArrayList<ChildrenBean> children = new ArrayList<>();

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ArrayList<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(ArrayList<ChildrenBean> children) {
            this.children = children;
        }

        public static class ChildrenBean implements Parcelable {
            public String id;
            public String name;
            public String parentId;

            public ChildrenBean() {
            }

            /**
             * Builds a child from id and name alone, leaving parentId null.
             */
            public ChildrenBean(String id, String name) {
                this.id = id;
                this.name = name;
            }

            /**
             * Fields are read back in the order writeToParcel writes them: id, name, parentId.
             * Changing one order without the other would put values in the wrong fields.
             */
            protected ChildrenBean(Parcel in) {
                id = in.readString();
                name = in.readString();
                parentId = in.readString();
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(name);
                dest.writeString(parentId);
            }

            @Override
            public int describeContents() {
                // Returns 0, since the bean holds only strings and no file descriptors.
                return 0;
            }

            /**
             * Android rebuilds parcelled beans through this static CREATOR, which calls the Parcel
             * constructor above.
             */
            public static final Creator<ChildrenBean> CREATOR = new Creator<ChildrenBean>() {
                @Override
                public ChildrenBean createFromParcel(Parcel in) {
                    return new ChildrenBean(in);
                }

                @Override
                public ChildrenBean[] newArray(int size) {
                    return new ChildrenBean[size];
                }
            };
        }
    }
}
