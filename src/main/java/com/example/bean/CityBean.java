/*
 * Models the three-level region tree as nested lists. A DataBean province holds ChildBeanX cities,
 * and each ChildBeanX holds ChildBean districts. Each level has an id and a name, and every level
 * above districts also has a child list. getPickerViewText() and toString() both return name, so a
 * picker, or any list that shows items by their string form, displays the name.
 */
package com.example.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The region list of the assets file city.txt (Util.getBeanCitys):
 * {"data":[{"id","name","child":[{"id","name","child":[{"id","name"}]}]}]}, province, city and
 * district. The pickers show each level by its name.
 */
public class CityBean implements Serializable {
    /**
     * This is an ArrayList rather than a List, so the declared type is Serializable and gives
     * index access. For example, getData().get(0).getChild().get(0).getChild().get(0) reaches the
     * first district of the first city of the first province.
     */
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    /** A province. */
    public static class DataBean implements Serializable {
        private String id;
        private String name;
        /**
         * Null until set. Code filling the next picker column should treat null as no cities
         * rather than index into it.
         */
        private ArrayList<ChildBeanX> child;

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

        public ArrayList<ChildBeanX> getChild() {
            return child;
        }

        public void setChild(ArrayList<ChildBeanX> child) {
            this.child = child;
        }

        public String getPickerViewText() {
            return name;
        }

        @Override
        public String toString() {
            // Returns null when name is unset, and string concatenation then shows the text null.
            return name;
        }

        /** A city. */
        public static class ChildBeanX implements Serializable {
            private String id;
            private String name;
            private ArrayList<ChildBean> child;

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

            public ArrayList<ChildBean> getChild() {
                return child;
            }

            public void setChild(ArrayList<ChildBean> child) {
                this.child = child;
            }

            public String getPickerViewText() {
                return name;
            }

            @Override
            public String toString() {
                return name;
            }

            /** A district. */
            public static class ChildBean implements Serializable {
                /**
                 * Districts are the leaves and have no child list, so a picker stops at this
                 * level.
                 */
                private String id;
                private String name;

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

                public String getPickerViewText() {
                    return name;
                }

                @Override
                public String toString() {
                    return name;
                }
            }
        }
    }
}
