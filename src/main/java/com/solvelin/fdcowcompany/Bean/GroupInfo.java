/*
 * Names a group by id and name, passing both unchanged to BaseInfo and adding nothing else.
 */
package com.solvelin.fdcowcompany.Bean;

import com.solvelin.fdcowcompany.entity.BaseInfo;

/*
组信息
 */
public class GroupInfo extends BaseInfo {
    public GroupInfo(String id, String name){
        super(id,name);
    }

    public GroupInfo(){
        super();
    }
}
