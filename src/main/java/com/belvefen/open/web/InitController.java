/*
 * Warms the cache by calling the open controller endpoints in a fixed order: full org tree, lazy
 * tree init and click per org, org list, org detail per org, member list, then member detail per
 * member. Each endpoint fills its cache entry on a miss, so the responses returned here are
 * discarded. A failure for one item inside a loop is printed and skipped, while a failure in a
 * single call outside the loops stops every later step.
 */
package com.belvefen.open.web;

import com.belvefen.kduck.service.ValueMap;
import com.belvefen.kduck.web.annotation.ModelResource;
import com.belvefen.organization.service.OrganizationService;
import com.belvefen.user.service.UserService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "公共接口-初始化管理")
@ModelResource
@RestController("InitController")
@RequestMapping("/init")
public class InitController {

    @Autowired
    private OpenOrganizationController openOrganizationController;

    @Autowired
    private OpenPartyUserController openPartyUserController;

    @Autowired
    private OrganizationService organizationService;

    @Autowired
    private UserService userService;

    @GetMapping("/initCache")
    @ApiOperation("初始化缓存")
    public void initCache(){
        // Both lists are loaded before any step so each loop reuses them; entries are read by the
        // keys orgId, shortName, userId and userName.
        List<ValueMap> organizationList = organizationService.organizationAllList();
        List<ValueMap> partyUserList = userService.userAllList();
        // 1.党组织树全树
        System.out.println("1.党组织树全树缓存加载");
        openOrganizationController.allTree();
        System.out.println("1.党组织树全树结束缓存加载");
        //2.党组织树懒加载
        System.out.println("2.党组织树懒加载缓存加载");
        // Init and click run per org inside one try, so if init throws, click is skipped for that
        // org but later orgs still load.
        organizationList.forEach(item -> {
            try{
                openOrganizationController.initLazyOrgTree(item.getValueAsString("orgId"));
                openOrganizationController.checkLazyOrgTree(item.getValueAsString("orgId"));
                System.out.println("2.党组织树懒加载 >>>>>>" +item.getValueAsString("shortName") +" 加载完毕");
            }catch (Exception e){
                System.out.println("2.党组织树懒加载 >>>>>>" +item.getValueAsString("shortName") +" 加载失败");
                e.printStackTrace();
            }
        });
        System.out.println("2.党组织树兰记载结束缓存加载");
        //3.党组织列表
        System.out.println("3.党组织列表接口缓存加载");
        // The list cache key ignores the arguments, so any values fill the same entry; -1 with
        // drillType 2 only shapes the discarded filtered response.
        openOrganizationController.organizationList("-1",2);
        System.out.println("3.党组织列表接口结束缓存加载");
        //4.党组织查询
        System.out.println("4.党组织查询缓存加载");
        organizationList.forEach(item -> {
            try{
                openOrganizationController.getOrganizationDetail(item.getValueAsString("orgId"));
                System.out.println("4.党组织查询 >>>>>>" +item.getValueAsString("shortName") +" 加载完毕");
            }catch (Exception e){
                System.out.println("4.党组织查询 >>>>>>" +item.getValueAsString("shortName") +" 加载失败");
                e.printStackTrace();
            }
        });
        System.out.println("4.党组织查询结束缓存加载");

        //7.党员列表
        System.out.println("7.党员列表缓存加载");
        // The member-list cache key also ignores selectedId, so -1 only affects the filtered
        // response that is thrown away here.
        openPartyUserController.getPartyUserList("-1");
        System.out.println("7.党员列表结束缓存加载");
        //10.党员详情
        System.out.println("10.党员详情缓存加载");
        // Each userId gets its own cache entry; a failing user is logged and the loop continues.
        partyUserList.forEach(item -> {
            try{
                openPartyUserController.getPartyUserInfo(item.getValueAsString("userId"));
                System.out.println("10.党员详情 >>>>>>" +item.getValueAsString("userName") +" 加载完毕");
            }catch (Exception e){
                System.out.println("10.党员详情 >>>>>>" +item.getValueAsString("userName") +" 加载失败");
                e.printStackTrace();
            }
        });
        System.out.println("10.党员详情结束缓存加载");
    }
}
