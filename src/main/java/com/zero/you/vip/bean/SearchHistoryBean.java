/*
 * Serializable value holding one search-history text, whose equality and hash depend on that text
 * alone.
 */
package com.zero.you.vip.bean;

import java.io.Serializable;

/**
 * 搜索历史
 */

public class SearchHistoryBean implements Serializable {
    private String content;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SearchHistoryBean)) return false;

        SearchHistoryBean that = (SearchHistoryBean) o;

        // Null-aware comparison: two entries with null content are equal, and the instanceof check
        // lets subclasses match too.
        return content != null ? content.equals(that.content) : that.content == null;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int hashCode() {
        // Agrees with equals, so equal entries share a hash; null content hashes to 0.
        return content != null ? content.hashCode() : 0;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
