/*
 * BaseBean wrapping a list of GamesBean entries. Each entry has seven strings (name, url, pic,
 * icon, title, tag, content) and exposes them through getters only.
 */
package com.lanvilio.lbanknew.Modules.Game.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

import java.util.List;

public class GameData extends BaseBean {

    private List<GamesBean> games;

    public List<GamesBean> getGames() {
        return games;
    }

    /**
     * Nested entry type that is read only through getters; no setters are defined.
     */
    public static class GamesBean {

        private String name;
        private String url;
        private String pic;
        private String icon;
        private String title;
        private String tag;
        private String content;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getPic() {
            return pic;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getTag() {
            return tag;
        }

        public String getContent() {
            return content;
        }
    }
}
