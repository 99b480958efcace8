/*
 * Holds a public list of module items, where each Item mixes public fields with private ones
 * behind accessors. Two values come in snake_case and camelCase forms, and their getters prefer
 * the snake_case field, using the camelCase one when the first is null or empty.
 */
package com.zero.you.vip.bean;

import java.util.List;

public class SetBean {

    public List<Item> moduleList;

    /**
     * Non-static inner class, so each Item needs an enclosing SetBean instance to be created.
     */
    public class Item {
        public String is_index_show;
        public String type;
        public String id;
        public String name;
        private String subName;

        private String                right_top_text;
        /**
         * Has no setter, like subName; it is read only as the fallback in getRight_top_text.
         */
        private String                rightTopText;

        private int             sort;
        private String              clientUrl;


        private String sub_name;
        private String params;

        // falls back to the camel-case variant when the snake-case one is empty
        public String getRight_top_text() {
            return right_top_text == null || right_top_text.isEmpty() ? rightTopText : right_top_text;
        }

        public void setRight_top_text(String right_top_text) {
            this.right_top_text = right_top_text;
        }

        public void setSub_name(String sub_name) {
            this.sub_name = sub_name;
        }


        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getParams() {
            return params;
        }

        public void setParams(String params) {
            this.params = params;
        }

        public String getSub_name() {
            // Example: sub_name "" and subName "Tools" return "Tools", while sub_name "A" returns
            // "A" whatever subName holds; if both are null, null is returned.
            return sub_name == null || sub_name.isEmpty() ? subName : sub_name;
        }


        public String icon;
        private String              context;

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getClientUrl() {
            return clientUrl;
        }

        public void setClientUrl(String clientUrl) {
            this.clientUrl = clientUrl;
        }
    }
}
