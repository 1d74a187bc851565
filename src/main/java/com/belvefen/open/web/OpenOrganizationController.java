/*
 * Serves organization data from the shared cache: each endpoint reads a key built from its path
 * and query, and on a miss calls the remote service, which returns nothing, then reads the key
 * again. Tree responses are narrowed by getOrgIds and filterByOrgId to the orgs linked to the
 * current thread's provider id from ScopeHolder, unless that id is all. The list endpoint instead
 * filters by position in each entry's dataPath.
 */
package com.belvefen.open.web;

import com.belvefen.kduck.cache.CacheHelper;
import com.belvefen.kduck.service.ValueMap;
import com.belvefen.kduck.web.annotation.ModelResource;
import com.belvefen.kduck.web.json.JsonObject;
import com.belvefen.open.ScopeHolder;
import com.belvefen.open.service.OpenOrganizationService;
import com.belvefen.organization.service.OrganizationService;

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

@Api(tags = "公共接口-党组织管理")
@ModelResource
@RestController("OpenOrganizationController")
@RequestMapping("/open/organization")
public class OpenOrganizationController {

    @Autowired
    private OpenOrganizationService openOrganizationService;

    @Autowired
    private OrganizationService organizationService;

    @GetMapping("/allTree")
    @ApiOperation("党组织树的全树接口")
    public JsonObject allTree(){
        // 通过缓存方法 ===> 获取一颗树的全树 <===
        List res = (List)CacheHelper.get("open/organization/allTree");
        // 判断一下当前是否存在缓存，控制未加载的重要手段
        if(res == null){
            openOrganizationService.getAllTree();
        }
        // On a miss res is still null, so the cache is read again after the service call before
        // filtering to the provider's org ids.
        res = filterByOrgId(res != null ? res : (List)CacheHelper.get("open/organization/allTree"), getOrgIds(organizationService));
        return new JsonObject(res);
    }

    @GetMapping("/initLazyOrgTree")
    @ApiOperation("党组织树的懒加载接口 - 初始化接口")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "selectedId", value = "选中的党组织Id", paramType = "query")
    })
    public JsonObject initLazyOrgTree(@RequestParam String selectedId ){
        // 通过缓存方法 ===> 获取一颗树的懒加载初始化接口 <===
        List res = (List)CacheHelper.get("open/organization/initLazyOrgTree?selectedId="+selectedId);
        // 判断一下当前是否存在缓存，控制未加载的重要手段
        if(res == null){
            openOrganizationService.initLazyOrgTree(selectedId);
        }
        // Same miss handling as allTree, with the selectedId carried in the cache key.
        res = filterByOrgId(res == null ? (List)CacheHelper.get("open/organization/initLazyOrgTree?selectedId="+selectedId) : res, getOrgIds(organizationService));
        return new JsonObject(res);
    }

    @GetMapping("/checkLazyOrgTree")
    @ApiOperation("党组织树的懒加载接口 - 点击接口")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "selectedId", value = "选中的党组织Id", paramType = "query")
    })
    public JsonObject checkLazyOrgTree(@RequestParam String selectedId ){
        // 通过缓存方法 ===> 获取一颗树的懒加载点击接口 <===
        Object res = CacheHelper.get("open/organization/checkLazyOrgTree?selectedId="+selectedId);
        // 判断一下当前是否存在缓存，控制未加载的重要手段
        if(res == null){
            openOrganizationService.checksecondlist(selectedId);
            res = CacheHelper.get("open/organization/checkLazyOrgTree?selectedId="+selectedId);
        }
        return new JsonObject(res);
    }

    @GetMapping("/organizationList")
    @ApiOperation("党组织列表接口")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "parentId", value = "选中的党组织Id", paramType = "query"),
            @ApiImplicitParam(name = "drillType", value = "显示所有党组织 2", paramType = "query")
    })
    public JsonObject organizationList(@RequestParam String parentId, @RequestParam(required = false) Integer drillType){
       // 通过缓存方法 ===> 获取党组织列表 <===
        ArrayList<LinkedHashMap> res = (ArrayList<LinkedHashMap>)CacheHelper.get("open/organization/organizationList");
        // 判断一下当前是否存在缓存，控制未加载的重要手段
        if(res == null){
            // The cache key carries no parameters, so the whole list is always fetched with -1 and
            // 2, and parentId and drillType only filter it below.
            openOrganizationService.organizationList("-1",2);
            res = (ArrayList<LinkedHashMap>)CacheHelper.get("open/organization/organizationList");
        }
        List<LinkedHashMap> organizations = res.stream().filter(item -> {
            if(item.get("dataPath") != null){
                // Splitting on /parentId/ leaves what follows it at index 1; e.g. dataPath
                // /-1/a/b/ with parentId -1 gives a/b/, while a path without /parentId/ yields one
                // piece and is dropped.
                String[] dataPaths = String.valueOf(item.get("dataPath")).split("/"+parentId+"/");
                if(dataPaths.length > 1){
                    // Without drillType only direct children pass, one segment after parentId such
                    // as /-1/a/; with any non-null drillType every descendant passes, since a
                    // non-empty remainder always splits into at least one piece.
                    if((drillType == null && dataPaths[1].split("/").length == 1) || (drillType != null && dataPaths[1].split("/").length >= 1)){
                        return true;
                    }
                }
            }
            return false;
        }).collect(Collectors.toList());
        return new JsonObject(organizations);
    }

    @GetMapping("/getOrganizationDetail")
    @ApiOperation("党组织详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "selectedId", value = "选中的党组织Id", paramType = "query")
    })
    public JsonObject getOrganizationDetail(@RequestParam String selectedId){
        // 通过缓存方法 ===> 获取党组织详情 <===
        Object res = CacheHelper.get("open/organization/getOrganizationDetail?selectedId="+selectedId);
        // 判断一下当前是否存在缓存，控制未加载的重要手段
        if(res == null){
            openOrganizationService.getOrganizationDetail(selectedId);
            res = CacheHelper.get("open/organization/getOrganizationDetail?selectedId="+selectedId);
        }
        return new JsonObject(res);
    }


    /**
     * Keeps the orgId of each HR link whose hrOrgId contains the provider id followed by an
     * underscore, e.g. provider P keeps P_1. When no link is found it returns null rather than an
     * empty list, and filterByOrgId then yields an empty result.
     */
    public static List<String> getOrgIds(OrganizationService organizationService){
        String providerId = ScopeHolder.getProviderId();
        List<ValueMap> hrLinkByOrgId = organizationService.findHrLinkByOrgId(providerId);
        if(!hrLinkByOrgId.isEmpty()){
            return hrLinkByOrgId.stream().filter( item -> {
                return item.getValueAsString("hrOrgId").contains(providerId + "_");
            })
                    .map(item -> item.getValueAsString("orgId"))
                    .collect(Collectors.toList());
        }
        return null;
    }

    /**
     * Walks the tree depth first: a node whose id is in orgIds is kept whole with its subtree,
     * otherwise its children are searched, so matching descendants are lifted to this level. A
     * provider id of all, in any case and trimmed, returns res unfiltered; null or empty orgIds
     * give an empty list, and non-map items are dropped.
     */
    public static List filterByOrgId(List res,List<String> orgIds){
        List children = new ArrayList();
        String providerId = ScopeHolder.getProviderId();
        if("all".equalsIgnoreCase(providerId.trim())){
           return res;
        }
        if(orgIds != null && !orgIds.isEmpty()){
            for(Object item : res){
                if(item instanceof LinkedHashMap){
                    LinkedHashMap node = (LinkedHashMap)item;
                    if(orgIds.contains(String.valueOf(node.get("id")))){
                        children.add(node);
                        continue;
                    }
                    // Matches found below are appended flat to this level's result.
                    children.addAll(filterByOrgId((List) node.get("children"),orgIds));
                }
            }
        }

        return children;
    }
}
