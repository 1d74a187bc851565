/*
 * Serves party member data from the cache, calling the remote service on a miss and then reading
 * the same key again. The list endpoint caches all members under one key and filters per request
 * by selectedId in each entry's dataPath before UserService adds duty information, while the
 * detail endpoint caches one entry per userId.
 */
package com.belvefen.open.web;

import com.belvefen.kduck.cache.CacheHelper;
import com.belvefen.kduck.web.annotation.ModelResource;
import com.belvefen.kduck.web.json.JsonObject;
import com.belvefen.open.service.OpenPartyUserService;
import com.belvefen.user.service.UserService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "公共接口-党员管理")
@ModelResource
@RestController("OpenPartyUserController")
@RequestMapping("/open/partyUser")
public class OpenPartyUserController {

    @Autowired
    private OpenPartyUserService openPartyUserService;

    @Autowired
    private UserService userService;

    @GetMapping("/getPartyUserList")
    @ApiOperation("党员的列表接口")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "selectedId", value = "选中的党组织Id", paramType = "query")
    })
    public JsonObject getPartyUserList(@RequestParam String selectedId ){
        // 通过缓存方法 ===> 获取党员列表 <===
        ArrayList<LinkedHashMap> res = (ArrayList<LinkedHashMap>)CacheHelper.get("open/partyUser/getPartyUserList");
        // 判断一下当前是否存在缓存，控制未加载的重要手段
        if(res == null){
            openPartyUserService.getPartyUserList();
            res = (ArrayList<LinkedHashMap>)CacheHelper.get("open/partyUser/getPartyUserList");
        }
        List<LinkedHashMap> partyUserList = res.stream().filter(item -> {
            // Matches selectedId anywhere in the path, so members of that org and of all orgs
            // below it pass; e.g. /-1/a/b/ matches a, b and -1. An entry with no dataPath becomes
            // the text null and never matches.
            return String.valueOf(item.get("dataPath")).contains("/" + selectedId + "/");
        }).collect(Collectors.toList());
        // Only the filtered entries go to getPartyDutyInfo, and its result is what the response
        // wraps.
        return new JsonObject(userService.getPartyDutyInfo(partyUserList));
    }


    @GetMapping("/getPartyUserInfo")
    @ApiOperation("党员的查询接口")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "userId", value = "用户ID", paramType = "query"),
    })
    public JsonObject getPartyUserInfo(@RequestParam String userId){
        // 通过缓存方法 ===> 获取党员详情 <===
        Object res = CacheHelper.get("open/partyUser/getPartyUserInfo?userId="+userId);
        // 判断一下当前是否存在缓存，控制未加载的重要手段
        if(res == null){
            openPartyUserService.getPartyUserInfo(userId);
            // If the service left no entry under this key, res stays null and is wrapped as is.
            res = CacheHelper.get("open/partyUser/getPartyUserInfo?userId="+userId);
        }
        return new JsonObject(res);
    }


}
