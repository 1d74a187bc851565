// Stand-in for the kduck framework's definition helpers.
package com.belvefen.kduck.utils;

import com.belvefen.kduck.dao.definition.BeanFieldDef;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class BeanDefUtils {

    public static List<BeanFieldDef> excludeField(List<BeanFieldDef> fieldList, String... attrNames) {
        List<String> excluded = Arrays.asList(attrNames);
        return fieldList.stream().filter(field -> !excluded.contains(field.getAttrName())).collect(Collectors.toList());
    }
}
