package com.cyralin.aiyouma.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A wedding-feast goods with its cookbook: the cookbook's assembly lists the menu parts, each a
 * name and its dishes (HTML text).
 */
public class DishesGoodsBean {

    private CookbookBean cookbook;

    /**
     * Returns null when the goods has no cookbook.
     */
    public CookbookBean getCookbook() {
        return cookbook;
    }

    public static class CookbookBean {
        private List<AssemblyBean> assembly;

        /**
         * A null list yields a new, unstored empty list.
         */
        public List<AssemblyBean> getAssembly() {
            return assembly == null ? new ArrayList<AssemblyBean>() : assembly;
        }

        /**
         * One part of the menu. String getters turn null into "".
         */
        public static class AssemblyBean {
            private String name;
            private String dishes;

            public String getName() {
                return name == null ? "" : name;
            }

            public String getDishes() {
                return dishes == null ? "" : dishes;
            }
        }
    }
}
