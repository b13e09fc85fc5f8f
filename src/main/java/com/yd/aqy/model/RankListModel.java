/*
 * One rank_list element; SelectRankAdapter shows its title.
 */
package com.yd.aqy.model;

import lombok.Getter;

@Getter
public class RankListModel
{
    private String pid;
    private String title;
}
